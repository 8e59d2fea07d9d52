// Stand-in for the Facebook authentication token, with the current one.
package n1;

public final class e_2 {
    private static e_2 current;

    public static void a(e_2 token) {
        current = token;
    }
}
