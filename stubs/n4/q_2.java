// Stand-in for the task library's queued completion listener.
package n4;

import java.util.concurrent.Executor;

public final class q_2<T> {
    private final Executor executor;
    private d_2 listener;

    public q_2(Executor executor, d_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Hands the finished task to the listener through the executor, unless cancelled.
    void d(i_2 task) {
        executor.execute(() -> {
            d_2 current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) {
                current.f(task);
            }
        });
    }

    // Cancels the listener.
    synchronized void c() {
        listener = null;
    }
}
