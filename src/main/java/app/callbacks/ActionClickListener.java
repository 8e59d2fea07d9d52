/*
 * Click handler whose behaviour is fixed at construction: mode 0 opens the app's Play Store
 * listing and hides the rating prompt, mode 1 only hides the prompt, and the ResultCallback
 * constructor sets mode 2, which hands the click on to that callback.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbevo.ui.MainActivity;

import common.ResultCallback;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    public ActionClickListener(ResultCallback callback) {
        this.mode = 2;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                String packageName = activity.getPackageName();
                try {
                    // Tries the market: scheme first; if no installed app handles it, the catch
                    // retries with the https listing URL. Both start the activity with request
                    // code 23.
                    activity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)), 23);
                } catch (ActivityNotFoundException e) {
                    activity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), 23);
                }
                activity.rateLayout.setVisibility(View.GONE);
                return;
            case 1:
                ((MainActivity) target).rateLayout.setVisibility(View.GONE);
                return;
            default:
                // Any mode other than 0 or 1 lands here; a null callback makes the click do
                // nothing, and a non-null one receives null.
                ResultCallback callback = (ResultCallback) target;
                if (callback != null) {
                    callback.onResult(null);
                }
                return;
        }
    }
}
