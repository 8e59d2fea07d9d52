/*
 * Runs one UI action chosen by mode, as a Runnable so that it can be posted and run later. Any
 * mode other than 0 and 1 shows the rate layout, not only 2. Each run installs fresh
 * ActionClickListener instances, modes 0 and 1, on btn_rate and btn_later. The Google case starts
 * the client's sign-in intent under request code 9003, and the sign-in result has to return with
 * that code.
 */
package callbacks;

import android.view.View;

import app.callbacks.ActionClickListener;

import com.lanbevo.R;
import com.lanbevo.ui.MainActivity;

import java.util.Arrays;

/**
 * Task posted by the page's calls: 0 starts the Facebook login, 1 the Google sign-in, 2 shows
 * the rate prompt.
 */
public final class ActionRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public ActionRunnable(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                com.facebook.login.l_2.a().b(activity, Arrays.asList("public_profile", "email"));
                return;
            case 1:
                activity.startActivityForResult(activity.signInClient.googleClient.a(), 9003);
                return;
            default:
                activity.rateLayout.setVisibility(View.VISIBLE);
                activity.rateLayout.findViewById(R.id.btn_rate).setOnClickListener(new ActionClickListener(activity, 0));
                activity.rateLayout.findViewById(R.id.btn_later).setOnClickListener(new ActionClickListener(activity, 1));
        }
    }
}
