// Stand-in for the base of callbacks attached to an activity's lifecycle.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

import n3.d_2;

public class LifecycleCallback {
    private static final Map<Activity, d_2> fragments = new WeakHashMap<>();
    public final d_2 m;

    public LifecycleCallback(d_2 fragment) {
        m = fragment;
    }

    // The activity's lifecycle fragment, made on first use.
    public static d_2 b(Activity activity) {
        synchronized (fragments) {
            d_2 fragment = fragments.get(activity);
            if (fragment == null) {
                fragment = new d_2(activity);
                fragments.put(activity, fragment);
            }
            return fragment;
        }
    }

    // Called when the activity stops.
    public void e() {
    }
}
