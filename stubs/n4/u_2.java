// Stand-in for the task library's queue of completion listeners.
package n4;

import java.util.ArrayDeque;

public final class u_2 {
    private final ArrayDeque<q_2<?>> queue = new ArrayDeque<>();

    public synchronized void a(q_2<?> listener) {
        queue.add(listener);
    }

    private synchronized q_2<?> poll() {
        return queue.poll();
    }

    // Runs each queued listener once, in the order added.
    void b(i_2 task) {
        q_2<?> listener;
        while ((listener = poll()) != null) {
            listener.d(task);
        }
    }
}
