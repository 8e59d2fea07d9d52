// Stand-in for the task library's task implementation.
package n4;

import java.util.concurrent.Executor;

public final class x_2<T> extends i_2<T> {
    public final u_2 b = new u_2();
    private boolean complete;
    private T result;
    private Exception exception;

    void c(T value, Exception error) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
        }
        v();
    }

    // Runs the queued listeners once the task is complete.
    public void v() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    private x_2<T> add(Executor executor, d_2 listener) {
        b.a(new q_2<T>(executor, listener));
        v();
        return this;
    }

    @Override
    public synchronized boolean o() {
        return complete && exception == null;
    }

    @Override
    public synchronized T k() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A plain RuntimeException here; the Tasks library throws its
            // RuntimeExecutionException, which its continuations unwrap.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized <X extends Throwable> T l(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return k();
    }

    @Override
    public i_2<T> f(f_2 listener) {
        return add(k_2.a, task -> {
            if (task.o()) {
                listener.i(task.k());
            }
        });
    }

    @Override
    public i_2<T> d(e_2 listener) {
        return add(k_2.a, task -> {
            if (!task.o()) {
                listener.g(exception);
            }
        });
    }

    @Override
    public <R> i_2<R> g(Executor executor, a_2 continuation) {
        x_2<R> next = new x_2<>();
        add(executor, task -> {
            try {
                Object value = continuation.e(task);
                if (value instanceof x_2) {
                    x_2<R> inner = (x_2<R>) value;
                    inner.add(Runnable::run, done -> next.c(inner.result, inner.exception));
                } else {
                    next.c((R) value, null);
                }
            } catch (Exception e) {
                // Kept wrapped, so a continuation that reads a failed task's result fails the next
                // task with the wrapper, not the original exception.
                next.c(null, e);
            }
        });
        return next;
    }
}
