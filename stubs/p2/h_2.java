// Stand-in for the transport's send callback.
package p2;

public interface h_2 {
    void d(Exception exception);
}
