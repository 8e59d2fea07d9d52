// Stand-in for the request-queue library's request.
package f1;

import android.util.Log;

import java.util.Map;

public abstract class n_2<T> {
    // 0 GET, 1 POST
    public final int a;
    public final String b;
    public final p_2.a_2 c;
    public int s;
    public o_2 t;
    public boolean u = true;

    public n_2(int method, String url, p_2.a_2 errorListener) {
        this.a = method;
        this.b = url;
        this.c = errorListener;
    }

    // Logs a step of the request's life
    public void d(String tag) {
        Log.d("Volley", s + " " + tag + " " + b);
    }

    // Hands the parsed reply to the listener
    public abstract void e(T response);

    public abstract byte[] g();

    public abstract String h();

    public abstract Map<String, String> j();

    public s_2 p(s_2 error) {
        return error;
    }

    public abstract p_2<T> q(l_2 response);
}
