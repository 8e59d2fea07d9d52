/*
 * Maps the three outcomes of a Facebook login onto a single delivery to the controller's callback.
 * Success copies the token and the profile fields into a new AuthResult tagged facebook_login,
 * while cancel and error both deliver null. deliver reads controller.callback only at the moment
 * of delivery and skips it when it is null, so an outcome that arrives with no callback set is
 * dropped.
 */
package auth;

import android.util.Log;

import common.ResultCallback;

import model.AuthResult;

import n1.a0_2;
import n1.a_2;
import n1.m_2;
import n1.n_2;

import signin.SignInController;

/**
 * Facebook's login callback: success hands an AuthResult to the controller's callback, cancel and
 * error hand null.
 */
public final class SignInCallbackAdapter implements n_2 {
    public final SignInController controller;

    public SignInCallbackAdapter(SignInController controller) {
        this.controller = controller;
    }

    @Override
    public void a(a_2 token, a0_2 profile) {
        AuthResult result = new AuthResult();
        result.accessToken = token.token;
        result.id = profile.id;
        result.email = profile.email;
        result.name = profile.name;
        result.firstName = profile.firstName;
        result.lastName = profile.lastName;
        result.loginType = "facebook_login";
        deliver(result);
    }

    @Override
    public void b() {
        deliver(null);
    }

    @Override
    public void c(m_2 error) {
        // The error is logged before null goes out, so the reason survives even though the
        // callback sees only null.
        Log.i("SignInService", "Login exception " + error.getMessage());
        deliver(null);
    }

    private void deliver(AuthResult result) {
        ResultCallback callback = controller.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
