// Stand-in for the Facebook SDK settings: the offset of its activity request codes.
package n1;

public final class q_2 {
    /**
     * Fixed here; the SDK's offset defaults to 0xface and can be set when it is initialised.
     */
    public static final int i_3 = 40000;
}
