/*
 * Turns a WebView download request into a DownloadTask and asks the activity for storage
 * permission.
 */
package app.callbacks;

import android.webkit.DownloadListener;

import com.lanbevo.ui.DownloadTask;
import com.lanbevo.ui.MainActivity;

public final class DownloadStartListener implements DownloadListener {
    public final MainActivity activity;

    public DownloadStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        MainActivity activity = this.activity;
        // The task is stored on the activity before the permission request is made, so it is
        // already set when that request starts.
        activity.storagePermissionCallback = new DownloadTask(activity, url, mimeType, contentDisposition);
        activity.requestStoragePermission();
    }
}
