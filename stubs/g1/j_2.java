// Stand-in for the request-queue library's text request.
package g1;

import f1.n_2;
import f1.p_2;

public abstract class j_2 extends n_2<String> {
    public final p_2.b_2<String> v;

    public j_2(int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener) {
        super(method, url, errorListener);
        this.v = listener;
    }

    @Override
    public void e(String response) {
        // No null check on the listener, unlike the library's text request.
        v.a(response);
    }
}
