// Stand-in for the task library's callback that cancels an activity's task listeners when it stops.
package n4;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class w_2 extends LifecycleCallback {
    public final List<WeakReference<q_2<?>>> n = new ArrayList<>();

    public w_2(n3.d_2 fragment) {
        super(fragment);
        fragment.a("TaskOnStopCallback", this);
    }

    @Override
    public void e() {
        synchronized (n) {
            for (WeakReference<q_2<?>> reference : n) {
                q_2<?> listener = reference.get();
                if (listener != null) {
                    listener.c();
                }
            }
            n.clear();
        }
    }
}
