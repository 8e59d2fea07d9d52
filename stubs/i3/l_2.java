// Stand-in for the Google sign-in library's store of the signed-in account.
package i3;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Keeps the account in memory only; the library's store persists it in shared preferences.
 */
public final class l_2 {
    private static l_2 instance;
    public GoogleSignInAccount b;

    public static synchronized l_2 a(Context context) {
        if (instance == null) {
            instance = new l_2();
        }
        return instance;
    }
}
