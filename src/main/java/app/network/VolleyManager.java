package app.network;

import android.content.Context;

import f1.j_2;
import f1.n_2;
import f1.o_2;

import g1.k_2;

import java.util.Objects;

/**
 * Manager clasa pentru Volley Request Queue care mentine coada de requesturi.
 * Este nevoie de o singura coada de requesturi pentru aplicatie, prin urmare
 * am implementat un design de singleton.
 */

public class VolleyManager {
    /**
     * Not volatile; access is safe only because getInstance is synchronized.
     */
    public static VolleyManager instance;
    public o_2 requestQueue;
    public Context context;

    /**
     * Instantierea continutului pentru clasa manager.
     */

    public static synchronized VolleyManager getInstance() {
        if (instance == null) {
            instance = new VolleyManager();
        }
        return instance;
    }

    /**
     * Seteaza contextul aplicatiei.
     *
     * @param context Context.
     */

    public void setContext(Context context) {
        // Only the first context is kept; later calls are ignored.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Este nevoie pentru a getter this.mRequestQueue pentru care sa fie o singura coada
     * in ciclul de viata al aplicatiei.
     */

    private o_2 getRequestQueue() {
        // Not synchronized, so concurrent first calls could each build a queue and start their own
        // dispatchers.
        if (requestQueue == null) {
            // Requires setContext to have been called first, otherwise this throws a
            // NullPointerException.
            Context applicationContext = context.getApplicationContext();
            g1.b_2 stack = new g1.b_2(new g1.g_2());
            Context appContext = applicationContext.getApplicationContext();
            k_2 cache = new k_2(appContext);
            g1.d_2 workingQueueCache = new g1.d_2(cache);
            o_2 queue = new o_2(workingQueueCache, stack);
            // Stop any running dispatchers before starting fresh ones
            f1.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.q = true;
                cacheDispatcher.interrupt();
            }
            for (j_2 dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.q = true;
                    dispatcher.interrupt();
                }
            }
            (queue.i = new f1.d_2(queue.c, queue.d, queue.e, queue.g)).start();
            // One network dispatcher is started per slot in queue.h.
            for (int i = 0; i < queue.h.length; i++) {
                j_2 dispatcher = new j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = dispatcher;
                dispatcher.start();
            }
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * Adauga un request la coada principala pentru procesare.
     *
     * @param req Request-ul care trebuie adaugat la coada principala pentru procesare.
     */
    public <T> void addToRequestQueue(n_2<T> req) {
        o_2 queue = getRequestQueue();
        Objects.requireNonNull(queue);
        req.t = queue;
        synchronized (queue.b) {
            queue.b.add(req);
        }
        // Sequence numbers come from an atomic counter and order requests in the queue.
        req.s = queue.a.incrementAndGet();
        req.d("add-to-queue");

        queue.a(req, 0);
        // Adauga request-ul la queue-ul de processing for processing.
        if (!req.u) {
            queue.d.add(req);
            return;
        }
        queue.c.add(req);
    }


}
