// Stand-in for the Facebook login's activity-result callback.
package k2;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.l_2;

import n1.a0_2;
import n1.a_2;
import n1.m_2;
import n1.n_2;

public final class k_2 {
    public final l_2 loginManager;
    public final n_2 callback;

    public k_2(l_2 loginManager, n_2 callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    // The provider's answer: cancelled, an error, or a token with the user's details.
    public boolean a(int resultCode, Intent data) {
        // Plain string extras stand in for the Facebook SDK's parcelled login result, and the
        // profile is built from them instead of being fetched afterwards.
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.b();
        } else if (resultCode != Activity.RESULT_OK || token == null) {
            callback.c(new m_2(data == null ? "no login result" : data.getStringExtra("error")));
        } else {
            String id = data.getStringExtra("user_id");
            a_2 accessToken = new a_2(token, id, System.currentTimeMillis() + data.getLongExtra("expires_in", 86400L) * 1000);
            a_2.A.d(accessToken);
            a0_2 profile = new a0_2(id, data.getStringExtra("email"), data.getStringExtra("name"),
                    data.getStringExtra("first_name"), data.getStringExtra("last_name"));
            a0_2.b_2.b(profile);
            loginManager.a.edit().putBoolean("express_login_allowed", true).apply();
            callback.a(accessToken, profile);
        }
        return true;
    }
}
