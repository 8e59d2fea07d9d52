// Stand-in for the task library's task source: a task that its owner finishes.
package n4;

public final class j_2<T> {
    public final x_2<T> a = new x_2<>();

    public void a(Exception exception) {
        a.c(null, exception);
    }

    public void b(T result) {
        a.c(result, null);
    }
}
