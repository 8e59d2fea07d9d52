// Stand-in for the request-queue library's cache dispatcher.
package f1;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class d_2 extends Thread {
    public final BlockingQueue<n_2<?>> a;
    public final BlockingQueue<n_2<?>> b;
    public final b_2 c;
    public volatile boolean q;

    public d_2(BlockingQueue<n_2<?>> cacheQueue, BlockingQueue<n_2<?>> networkQueue, b_2 cache, Handler delivery) {
        this.a = cacheQueue;
        this.b = networkQueue;
        this.c = cache;
    }

    // Every request goes on to the network: a cached entry would only be refreshed
    @Override
    public void run() {
        while (true) {
            try {
                n_2<?> request = a.take();
                request.d(c.a(request.b) == null ? "cache-miss" : "cache-hit-refresh-needed");
                b.put(request);
            } catch (InterruptedException e) {
                if (q) {
                    return;
                }
            }
        }
    }
}
