// Stand-in for the component activity that MainActivity builds on.
package g;

import android.app.Activity;

import androidx.activity.result.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class h_2 extends Activity {
    public final BackDispatcher s = new BackDispatcher();
    public final AtomicInteger t = new AtomicInteger();
    public final ResultRegistry u = new ResultRegistry();

    public class BackDispatcher {
        // The default back behaviour: the activity finishes.
        public void b() {
            finish();
        }
    }

    public static class ResultRegistry {
        public final Map<String, b_2> callbacks = new HashMap<>();

        // Registers the callback under the key.
        public synchronized void c(String key, Activity owner, e.c_2 contract, b_2 callback) {
            callbacks.put(key, callback);
        }
    }
}
