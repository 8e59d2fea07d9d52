// Stand-in for the request-queue library's network, which turns error statuses into errors.
package g1;

import f1.l_2;
import f1.n_2;
import f1.s_2;

import java.io.IOException;

public class b_2 {
    public final g_2 a;

    public b_2(g_2 stack) {
        this.a = stack;
    }

    // The reply, or an error carrying it when its status is not 2xx
    public l_2 a(n_2<?> request) throws s_2 {
        l_2 response;
        try {
            response = a.a(request);
        } catch (IOException e) {
            throw new s_2(e.toString());
        }
        // Fails at once, without the library's retries or its handling of a 304 reply.
        if (response.b < 200 || response.b > 299) {
            s_2 error = new s_2("HTTP " + response.b);
            error.m = response;
            throw error;
        }
        return response;
    }
}
