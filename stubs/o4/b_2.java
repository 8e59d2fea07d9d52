// Stand-in for the app store's update manager.
package o4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    // The update the store offers; null (no update available) unless a test sets one.
    public static a_2 update;
    public final Context context;
    // Registered install-state listeners.
    public final List<Object> listeners = new ArrayList<>();

    public b_2(Context context) {
        this.context = context;
    }

    // A finished task with the update info.
    public n4.i_2<a_2> b() {
        return n4.l_2.e(update != null ? update : new a_2(1, 0, null));
    }

    public void c(Object listener) {
        listeners.remove(listener);
    }

    // Starts the update flow: the store's update screen is opened for a result. False when the
    // options' type isn't allowed.
    public boolean d(a_2 info, Activity activity, c_2 options, int requestCode) {
        Intent intent = info.a(options);
        if (intent == null) {
            return false;
        }
        // Starts a plain activity; the library starts an intent sender for the result.
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
