// Stand-in for the Google sign-in client.
package h3;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import i3.l_2;

import n4.x_2;

public final class a_2 {
    public final Activity a;
    public final GoogleSignInOptions c;

    public a_2(Activity activity, GoogleSignInOptions options) {
        a = activity;
        c = options;
    }

    // The intent that asks the provider to sign in; its answer carries the
    // "googleSignInAccount" and "googleSignInStatus" extras.
    public Intent a() {
        return new Intent("com.google.android.gms.auth.SIGN_IN").putExtra("serverClientId", c.s);
    }

    // Signs out: forgets the stored account.
    public x_2<Void> b() {
        l_2 store = l_2.a(a);
        synchronized (store) {
            store.b = null;
        }
        return n4.l_2.e(null);
    }
}
