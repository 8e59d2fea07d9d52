// Stand-in for the context permission check.
package b0;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    // 0 when granted.
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
