/*
 * Lazy singleton over one SharedPreferences file plus a cached device id. context must be set
 * before any getter runs: loadPreferences opens the file only once context is non-null, and the
 * getters then use preferences directly. A missing token key reads as an empty string, not null.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Keeps the app's saved session: the user token, the push token and the device id.
 */
public class SessionManager {
    public static SessionManager instance;
    public Context context;
    public SharedPreferences preferences;
    public String deviceId;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void loadPreferences() {
        if (preferences == null && context != null) {
            preferences = context.getSharedPreferences("clickmed_1234", Context.MODE_PRIVATE);
        }
    }

    public String getUserToken() {
        loadPreferences();
        return preferences.getString("key_token_01", "");
    }

    public String getFcmToken() {
        loadPreferences();
        return preferences.getString("key_fcm_token_01", "");
    }

    public void setFcmToken(String token) {
        loadPreferences();
        preferences.edit().putString("key_fcm_token_01", token).apply();
    }

    public String getDeviceId() {
        if (deviceId == null) {
            // ANDROID_ID is read once and cached. If it comes back null, a random UUID is used
            // instead, and that id lasts only as long as this instance because it is never written
            // to preferences.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
            }
        }
        return deviceId;
    }
}
