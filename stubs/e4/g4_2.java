// Stand-in for the app store library's module: the context its update manager works in.
package e4;

import android.content.Context;

public class g4_2 {
    public final Context a;

    public g4_2(Context context, int variant) {
        a = context;
    }
}
