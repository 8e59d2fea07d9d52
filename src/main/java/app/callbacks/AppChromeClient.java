/*
 * Bridges the page's file inputs and media prompts to the activity, which holds the pending answer
 * in a field. onShowFileChooser stores the WebView's callback in activity.fileChooserCallback and
 * starts a system chooser for any openable file under MainActivity.REQUEST_SELECT_FILE.
 * onPermissionRequest stores a callback in activity.mediaPermissionCallback and then asks for
 * camera and microphone, so a newer request replaces any answer still pending.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanbevo.ui.MainActivity;

/**
 * Opens the file chooser for the page's file inputs and asks Android for the camera and microphone
 * when the page requests them.
 */
public final class AppChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public AppChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.fileChooserCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), MainActivity.REQUEST_SELECT_FILE);
        } catch (ActivityNotFoundException e) {
            // When no app can take the intent, the stored callback is dropped and false tells the
            // WebView that this callback will not be invoked.
            activity.fileChooserCallback = null;
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The answer arrives in MainActivity.onRequestPermissionsResult as 1 (granted) or 0.
        activity.mediaPermissionCallback = result -> {
            if (((Integer) result).intValue() == 1) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        };
        a0.a_2.d(activity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 7);
    }
}
