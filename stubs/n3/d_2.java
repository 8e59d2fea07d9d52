// Stand-in for the lifecycle fragment that keeps an activity's lifecycle callbacks by tag.
package n3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class d_2 implements Application.ActivityLifecycleCallbacks {
    private final WeakReference<Activity> activity;
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public d_2(Activity activity) {
        this.activity = new WeakReference<>(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    // The callback registered under the tag, or null.
    public synchronized <T extends LifecycleCallback> T f(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    public synchronized void a(String tag, LifecycleCallback callback) {
        // A repeated tag replaces the callback here; the library's lifecycle fragment throws
        // instead.
        callbacks.put(tag, callback);
    }

    /**
     * Only stop reaches the callbacks; the library's lifecycle fragment also forwards start,
     * resume, saved state and destroy.
     */
    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped == activity.get()) {
            ArrayList<LifecycleCallback> current;
            synchronized (this) {
                current = new ArrayList<>(callbacks.values());
            }
            for (LifecycleCallback callback : current) {
                callback.e();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity.get()) {
            destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
