// Stand-in for the task library's task: a result that arrives later, with listeners.
package n4;

import java.util.concurrent.Executor;

public abstract class i_2<T> {
    // Whether the task finished with a result.
    public abstract boolean o();

    // The result; throws when the task failed or is not finished.
    public abstract T k();

    // The result, or the failure itself when it is of the given type.
    public abstract <X extends Throwable> T l(Class<X> type) throws X;

    // Adds a listener for the result.
    public abstract i_2<T> f(f_2 listener);

    // Adds a listener for the failure.
    public abstract i_2<T> d(e_2 listener);

    // A task finished by what the continuation returns (a task's outcome is followed).
    public abstract <R> i_2<R> g(Executor executor, a_2 continuation);
}
