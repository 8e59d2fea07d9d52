// Stand-in for the request-queue library's request error.
package f1;

public class s_2 extends Exception {
    // The server's reply when it answered with an error status
    public l_2 m;

    public s_2(String message) {
        super(message);
    }
}
