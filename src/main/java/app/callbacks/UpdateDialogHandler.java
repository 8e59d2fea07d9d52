/*
 * Handles a result either by showing a blocking update alert (mode 0) or by loading message as a
 * URL with a query string appended (any other mode). The alert's update button runs ResultHandler
 * mode 8, which opens the store listing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.i_2;

import com.lanbevo.R;
import com.lanbevo.ui.MainActivity;

import common.ResultCallback;
import common.ServiceLocator;

import java.util.Objects;

public final class UpdateDialogHandler implements ResultCallback {
    public final int mode;
    public final MainActivity activity;
    /**
     * Mode 0 uses it as the alert text; other modes use it as the URL to load.
     */
    public final String message;

    public UpdateDialogHandler(MainActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(activity);
                i_2.g(1, "LOG_DEBUG", "blockFlowRequestUpdate", "", null);
                ServiceLocator serviceLocator = ServiceLocator.getInstance();
                ResultHandler handler = new ResultHandler(activity, 8);
                Objects.requireNonNull(serviceLocator);
                // No dialog is built for a finishing activity, so the result is dropped.
                if (!activity.isFinishing()) {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.layout_alert);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(R.color.colorBlackTransparent);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Back presses and outside touches do not dismiss the dialog, and the cancel
                    // button is hidden below.
                    dialog.setCancelable(false);
                    ((TextView) dialog.findViewById(R.id.txt_title)).setText(activity.getString(R.string.alert));
                    ((TextView) dialog.findViewById(R.id.txt_message)).setText(message == null || message.isEmpty() ? activity.getString(R.string.alert_update) : message);
                    Button button = dialog.findViewById(R.id.btn_ok);
                    button.setText(activity.getString(R.string.update));
                    button.setOnClickListener(new ActionClickListener(handler));
                    dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                    dialog.show();
                    return;
                }
                return;
            default:
                String url = message;
                activity.webView.loadUrl(url + activity.buildQueryString(!url.contains("?")));
                return;
        }
    }
}
