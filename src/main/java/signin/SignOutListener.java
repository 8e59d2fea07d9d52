package signin;

import android.util.Log;

/**
 * Completion listener of the Google sign-out; it only logs.
 */
public final class SignOutListener implements n4.d_2 {
    /**
     * Holds no state, so one shared instance serves every sign-out.
     */
    public static final SignOutListener INSTANCE = new SignOutListener();

    @Override
    public void f(n4.i_2 task) {
        Log.i("SignInService", "Sign out complete " + task.o());
    }
}
