// Stand-in for the request-queue library's cache-directory supplier.
package g1;

import android.content.Context;

public class k_2 {
    public final Context a;

    public k_2(Context context) {
        this.a = context;
    }
}
