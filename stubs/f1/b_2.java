// Stand-in for the request-queue library's reply cache.
package f1;

public interface b_2 {
    // The entry kept for a key, or null
    a_2 a(String key);

    void b(String key, a_2 entry);

    class a_2 {
        public final byte[] a;

        public a_2(byte[] data) {
            this.a = data;
        }
    }
}
