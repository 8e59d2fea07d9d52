// Stand-in for the request-queue library's reply-header parser.
package g1;

import f1.b_2;
import f1.l_2;

public class e_2 {
    // The cache entry for a reply
    public static b_2.a_2 b(l_2 response) {
        // Ignores the reply's headers; the library's parser reads their caching rules and may
        // return null.
        return new b_2.a_2(response.a);
    }
}
