// Stand-in for the Facebook login manager.
package com.facebook.login;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;

public final class l_2 {
    private static l_2 instance;
    public final SharedPreferences a = ActivityThread.currentApplication()
            .getSharedPreferences("facebook_login_stand_in", 0);

    public static synchronized l_2 a() {
        if (instance == null) {
            instance = new l_2();
        }
        return instance;
    }

    // Starts the login from the activity; the answer comes back to its onActivityResult.
    public void b(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.login.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), t.h_2.c(1));
    }
}
