// Stand-in for the request-queue library's disk cache; this one keeps nothing.
package g1;

import f1.b_2;

public class d_2 implements b_2 {
    public d_2(k_2 directory) {
    }

    @Override
    public a_2 a(String key) {
        // Always a miss; the library's disk cache returns the stored entry.
        return null;
    }

    @Override
    public void b(String key, a_2 entry) {
    }
}
