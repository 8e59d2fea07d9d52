// Stand-in for the component runtime's deferred value holder.
package v5;

public final class a_2 {
    // Receives a deferred value once it is available.
    public interface a_3<T> {
        void b(b_2 deferred);
    }
}
