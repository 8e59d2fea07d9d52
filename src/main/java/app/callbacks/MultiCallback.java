/*
 * Bundles a mode number and two captured objects, first and second, so one class can serve as the
 * callback for many unrelated interfaces. Each constructor fixes the mode and the pair; each
 * interface method then casts first and second back to the types that constructor took. onResult,
 * e and a choose between two behaviours by mode, while i, f, b and d each serve one constructor.
 * Calling a method on an instance built for another mode runs its casts against the wrong objects.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import b6.a0_2;
import b6.l_2;

import com.lanbevo.ui.MainActivity;

import d5.z_2;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import n4.j_2;

import p2.h_2;

import z2.i_2;

import common.ResultCallback;
import common.SessionManager;

import model.TokenResult;

import update.UpdateHelper;

// One callback type for several unrelated callers; mode selects the behaviour.
public final class MultiCallback implements ResultCallback, n4.f_2, b3.b_2.a_2, v5.a_2.a_3, h_2, n4.d_2, n4.a_2 {
    /**
     * Fixed by the constructor; the ten constructors use the values 0 through 9, one each.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public void i(Object obj) {
        UpdateHelper updateHelper = (UpdateHelper) this.first;
        ResultCallback resultCallback = (ResultCallback) this.second;
        o4.a_2 updateInfo = (o4.a_2) obj;
        Objects.requireNonNull(updateHelper);
        // Starts the update only when the info's a field is 2 and a(o4.c_2.c(1)) is non-null;
        // otherwise the callback, if any, gets FALSE. With the UpdateDialogHandler that
        // ResultHandler passes in, FALSE shows the update alert, because that handler ignores its
        // argument.
        if (updateInfo.a == 2 && updateInfo.a(o4.c_2.c(1)) != null) {
            updateHelper.startUpdate(updateInfo);
        } else if (resultCallback != null) {
            resultCallback.onResult(Boolean.FALSE);
        }
    }

    @Override
    public void onResult(Object obj) {
        // Mode 0 takes the app token from a TokenResult; the default, mode 1, takes it from the
        // captured string. obj must be non-null, since its string form is used as the messaging
        // token.
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) this.first;
                Objects.requireNonNull(activity);
                TokenResult tokenResult = (TokenResult) this.second;
                String token = tokenResult.token;
                String url = tokenResult.url;
                String fcmToken = obj.toString();
                SessionManager session = SessionManager.getInstance();
                session.loadPreferences();
                SharedPreferences.Editor edit = session.preferences.edit();
                edit.putString("key_token_01", token);
                edit.apply();
                SessionManager.getInstance().setFcmToken(fcmToken);
                // An empty messaging token is stored but not sent.
                if (!fcmToken.isEmpty()) {
                    // The callback given here is an UpdateDialogHandler in mode 1, which loads the
                    // TokenResult's url with a query string appended.
                    activity.sendFcmToken(new UpdateDialogHandler(activity, url, 1));
                    return;
                }
                return;
            default:
                MainActivity.WebAppInterface owner = (MainActivity.WebAppInterface) this.first;
                String appToken = (String) this.second;
                Objects.requireNonNull(owner);
                String newFcmToken = obj.toString();
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.loadPreferences();
                SharedPreferences.Editor editor = sessionManager.preferences.edit();
                editor.putString("key_token_01", appToken);
                editor.apply();
                SessionManager.getInstance().setFcmToken(newFcmToken);
                // Here no callback follows the send; the activity is reached through the
                // interface's context.
                if (!newFcmToken.isEmpty()) {
                    ((MainActivity) owner.context).sendFcmToken(null);
                }
                return;
        }
    }

    @Override
    public void f(n4.i_2 task) {
        b6.i_2 service = (b6.i_2) this.first;
        Intent intent = (Intent) this.second;
        // The task argument is not read; only the captured intent is handed to the service.
        service.a(intent);
    }

    @Override
    public Object e(n4.i_2 task) {
        switch (mode) {
            case 8:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                // Returns the task unchanged unless t3.f_2.b() is true and the task's k() result
                // is the Integer 402, in which case the chained l_2.a(context, intent).g(...) task
                // is returned instead.
                return (t3.f_2.b() && ((Integer) task.k()).intValue() == 402) ? l_2.a(context, intent).g(b6.h_2.p, j1.d_2.p) : task;
            default:
                a0_2 requests = (a0_2) this.first;
                String name = (String) this.second;
                // The name is removed from requests.b while holding the requests lock, and the
                // same task is returned.
                synchronized (requests) {
                    requests.b.remove(name);
                    return task;
                }
        }
    }

    @Override
    public void b(v5.b_2 deferred) {
        v5.a_2.a_3 firstHandler = (v5.a_2.a_3) this.first;
        v5.a_2.a_3 secondHandler = (v5.a_2.a_3) this.second;
        // The same deferred goes to first, then to second.
        firstHandler.b(deferred);
        secondHandler.b(deferred);
    }

    @Override
    public Object a() {
        switch (mode) {
            case 3:
                i_2 owner = (i_2) this.first;
                Iterable iterable = (Iterable) this.second;
                owner.c.d(iterable);
                return null;
            default:
                i_2 receiver = (i_2) this.first;
                Map map = (Map) this.second;
                Objects.requireNonNull(receiver);
                // Mode 4: each entry's value must be an Integer and its key a String; each pair is
                // passed to receiver.i.g together with INVALID_PAYLOD.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    receiver.i.g(((Integer) entry.getValue()).intValue(), w2.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void d(Exception exc) {
        j_2 taskSource = (j_2) this.first;
        z_2 result = (z_2) this.second;
        // A non-null exception goes to a(exc); otherwise b receives the z_2 captured at
        // construction, not anything produced by this call.
        if (exc != null) {
            taskSource.a(exc);
        } else {
            taskSource.b(result);
        }
    }

    public MultiCallback(v5.a_2.a_3 first, v5.a_2.a_3 second) {
        mode = 5;
        this.first = first;
        this.second = second;
    }

    public MultiCallback(i_2 owner, Iterable listId) {
        mode = 3;
        first = owner;
        second = listId;
    }

    public MultiCallback(i_2 owner, Map map) {
        mode = 4;
        first = owner;
        second = map;
    }

    public MultiCallback(Context context, Intent intent) {
        mode = 8;
        first = context;
        second = intent;
    }

    public MultiCallback(j_2 taskSource, z_2 result) {
        mode = 6;
        first = taskSource;
        second = result;
    }

    public MultiCallback(a0_2 requests, String name) {
        mode = 9;
        first = requests;
        second = name;
    }

    public MultiCallback(b6.i_2 service, Intent intent) {
        mode = 7;
        first = service;
        second = intent;
    }

    public MultiCallback(MainActivity activity, Object result) {
        mode = 0;
        first = activity;
        second = result;
    }

    public MultiCallback(UpdateHelper updateHelper, ResultCallback callback) {
        mode = 2;
        first = updateHelper;
        second = callback;
    }

    public MultiCallback(MainActivity.WebAppInterface webAppInterface, String token) {
        mode = 1;
        first = webAppInterface;
        second = token;
    }
}
