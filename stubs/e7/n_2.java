// Stand-in for the Kotlin null check on expression values.
package e7;

public final class n_2 {
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
