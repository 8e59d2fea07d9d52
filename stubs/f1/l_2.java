// Stand-in for the request-queue library's network reply.
package f1;

public class l_2 {
    public final byte[] a;
    public final int b;

    public l_2(int status, byte[] data) {
        this.b = status;
        this.a = data;
    }
}
