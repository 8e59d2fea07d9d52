// Stand-in for the push service's intent delivery.
package b6;

import android.content.Context;
import android.content.Intent;

public final class l_2 {
    public static final Object b = new Object();

    // Starts the service for the intent: -1 when started, 404 when there is none.
    public static n4.i_2<Integer> a(Context context, Intent intent) {
        synchronized (b) {
            return n4.l_2.e(context.startService(intent) != null ? -1 : 404);
        }
    }
}
