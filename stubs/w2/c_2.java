// Stand-in for the transport's dropped-event record.
package w2;

public final class c_2 {
    // Why events were dropped.
    public enum a_2 {
        INVALID_PAYLOD
    }
}
