// Stand-in for the request-queue library's parsed reply and its listeners.
package f1;

public class p_2<T> {
    public final T a;
    public final f1.b_2.a_2 b;

    public p_2(T result, f1.b_2.a_2 cacheEntry) {
        this.a = result;
        this.b = cacheEntry;
    }

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void b(s_2 error);
    }
}
