// Stand-in for the transport's uploader.
package z2;

public final class i_2 {
    public interface Store {
        void d(Iterable<?> events);
    }

    public interface Reporter {
        void g(int count, w2.c_2.a_2 reason, String name);
    }

    public Store c;
    public Reporter i;
}
