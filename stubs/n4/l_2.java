// Stand-in for the task library's finished-task factory.
package n4;

public final class l_2 {
    // A task finished with the result.
    public static <T> x_2<T> e(T result) {
        x_2<T> task = new x_2<>();
        task.c(result, null);
        return task;
    }

    // A task failed with the exception.
    public static <T> x_2<T> d(Exception exception) {
        x_2<T> task = new x_2<>();
        task.c(null, exception);
        return task;
    }
}
