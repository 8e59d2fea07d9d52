// Stand-in for the component runtime's default deferred handler.
package y4;

public final class r_2 {
    // Does nothing with the value.
    public static final v5.a_2.a_3<Object> c = deferred -> {
    };
}
