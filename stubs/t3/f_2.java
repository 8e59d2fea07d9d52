// Stand-in for the platform version checks.
package t3;

import android.os.Build;

public final class f_2 {
    // Running on Android O or later.
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
