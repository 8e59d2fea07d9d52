// Stand-in for the request-queue library's request queue.
package f1;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class o_2 {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<n_2<?>> b = new HashSet<>();
    public final BlockingQueue<n_2<?>> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<n_2<?>> d = new LinkedBlockingQueue<>();
    public final b_2 e;
    public final g1.b_2 f;
    // Delivers replies on the main thread
    public final Handler g = new Handler(Looper.getMainLooper());
    public final j_2[] h = new j_2[4];
    public d_2 i;

    public o_2(b_2 cache, g1.b_2 network) {
        this.e = cache;
        this.f = network;
    }

    // Request event; a finished request (5) leaves the set of current ones
    public void a(n_2<?> request, int event) {
        if (event == 5) {
            synchronized (b) {
                b.remove(request);
            }
        }
    }
}
