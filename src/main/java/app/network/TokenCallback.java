/*
 * Adapts several callback interfaces into one wrapped ResultCallback. Task results arrive through
 * f and g, raw server replies through a, request failures through b, and plain results through
 * onResult, and each is reduced to a single value for the callback. type decides how a reply is
 * read. With no callback, results are dropped, though onResult still saves the registered flag and
 * g still logs.
 */
package app.network;

import android.content.SharedPreferences;

import f1.p_2;
import f1.s_2;

import common.ResultCallback;
import common.SessionManager;

import model.AuthErrorResult;
import model.TokenResult;

import n4.d_2;
import n4.e_2;
import n4.i_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenCallback implements p_2.b_2, p_2.a_2, d_2, ResultCallback, e_2 {

    // Callback variant chosen by the creator
    public final int type;
    public final ResultCallback callback;

    public TokenCallback(ResultCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    // Forwards the token of a successful task
    @Override
    public void f(i_2 task) {
        // An unsuccessful task forwards nothing from here.
        if (task.o()) {
            // Assumes the task result is a String; any other type throws ClassCastException.
            String token = (String) task.k();
            if (callback != null) {
                callback.onResult(token);
            }
        }
    }

    // Task failed: report false
    @Override
    public void g(Exception e) {
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
        androidx.activity.i_2.g(1, "LOG_DEBUG", "function", "msj", null);
    }

    // Stores whether the token is registered, then forwards the result
    @Override
    public void onResult(Object isRegistered) {
        SessionManager sessionManager = SessionManager.getInstance();
        // A null argument throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException, before anything is stored.
        boolean registered = (Boolean) isRegistered;
        sessionManager.loadPreferences();
        SharedPreferences.Editor editor = sessionManager.preferences.edit();
        editor.putBoolean("key_fcm_token_regist_01", registered);
        // apply updates memory at once and writes to disk asynchronously.
        editor.apply();
        if (callback != null) {
            callback.onResult(isRegistered);
        }
    }

    // The server's JSON reply: the check's code (0), the login's token (4), else success
    @Override
    public void a(Object response) {
        Object result;
        try {
            JSONObject json = new JSONObject((String) response);
            switch (type) {
                case 0:
                    // A missing "code" throws JSONException, so the catch forwards the exception;
                    // a missing message becomes "".
                    result = new AuthErrorResult(json.getString("code"), json.optString("message"));
                    break;
                case 4:
                    String token = json.optString("token");
                    // An absent or empty token forwards the whole JSONObject instead, for example
                    // the reply {"error":"x"}.
                    result = token.isEmpty() ? json : new TokenResult(token, json.optString("url"));
                    break;
                default:
                    // A missing or non-boolean "success" gives false.
                    result = json.optBoolean("success");
            }
        } catch (JSONException e) {
            // An unparsable reply forwards the exception for types 0 and 4, and FALSE for all
            // others.
            result = type == 0 || type == 4 ? e : Boolean.FALSE;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    // A failed request: false for the token calls, the error otherwise
    @Override
    public void b(s_2 error) {
        if (callback != null) {
            // Callers of types 3 and 7 always get a Boolean, while type 0, for example, receives
            // the s_2 itself.
            callback.onResult(type == 3 || type == 7 ? Boolean.FALSE : error);
        }
    }
}
