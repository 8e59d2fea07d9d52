// Stand-in for the Facebook SDK's request-code list: index 1 is the login.
package t;

public final class h_2 {
    public static int c(int index) {
        return n1.q_2.i_3 + index;
    }
}
