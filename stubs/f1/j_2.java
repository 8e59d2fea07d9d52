// Stand-in for the request-queue library's network dispatcher.
package f1;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class j_2 extends Thread {
    public final BlockingQueue<n_2<?>> a;
    public final g1.b_2 b;
    public final b_2 c;
    public final Handler d;
    public volatile boolean q;

    public j_2(BlockingQueue<n_2<?>> queue, g1.b_2 network, b_2 cache, Handler delivery) {
        this.a = queue;
        this.b = network;
        this.c = cache;
        this.d = delivery;
    }

    @Override
    public void run() {
        while (true) {
            try {
                a(a.take());
            } catch (InterruptedException e) {
                if (q) {
                    return;
                }
            }
        }
    }

    // Sends the request, parses the reply and posts the outcome to the main thread
    private <T> void a(n_2<T> request) {
        // Unlike Volley's NetworkDispatcher, nothing here skips cancelled requests or handles a
        // not-modified reply. Every request taken is sent and its outcome is posted.
        request.d("network-queue-take");
        try {
            p_2<T> response = request.q(b.a(request));
            if (request.u && response.b != null) {
                c.b(request.b, response.b);
            }
            d.post(() -> {
                request.e(response.a);
                request.t.a(request, 5);
            });
        } catch (Exception e) {
            s_2 error = request.p(e instanceof s_2 ? (s_2) e : new s_2(e.toString()));
            d.post(() -> {
                request.c.b(error);
                request.t.a(request, 5);
            });
        }
    }
}
