// Stand-in for the transport store's guard holder.
package b3;

public final class b_2 {
    // Work run under the store's guard.
    public interface a_2 {
        Object a();
    }
}
