// Stand-in for the Google sign-in result: the account and its status.
package h3;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final GoogleSignInAccount n;
    public final Status m;

    public b_2(GoogleSignInAccount account, Status status) {
        n = account;
        m = status;
    }
}
