package common;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog on click and then reports the click to the callback.
 */
public class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ResultCallback callback;

    public DialogButtonListener(Dialog dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is gone before the callback runs, and the callback always receives null.
        dialog.dismiss();
        callback.onResult(null);
    }
}
