/*
 * Follows the push token through its life: registering it for a signed-in user, sending it again
 * only when it changes, saving a user token from the page, switching topic subscriptions as pages
 * load, and undoing all of it on logout. The server keeps one push token per device id, so the
 * waits poll server.deviceToken until the expected value arrives. The session file is read
 * directly by name and key to check what the app saved.
 */
package com.lanbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebViewClient;

import app.callbacks.ResultHandler;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push tokens, notification channels, page events and logout. */
public class PushTest extends AppTest {
    private static final String SITE = "https://www.healthsite.example";

    private SharedPreferences session() {
        // Uses the same file name and private mode as SessionManager, so the tests seed and read
        // the app's own session.
        return RuntimeEnvironment.getApplication().getSharedPreferences("clickmed_1234", 0);
    }

    /** A signed-in user at start: the push token is registered with the server. */
    private void startRegistered() {
        session().edit().putString("key_token_01", server.userToken("gmail_login:ana@example.com")).commit();
        launch();
        // Registration counts as done once the server holds this install's push token and the app
        // has set its registered flag.
        await(() -> pushToken().equals(server.deviceToken(deviceId())) && session().getBoolean("key_fcm_token_regist_01", false));
    }

    @Test
    public void registeredTokenIsSentAgainOnlyWhenItChanges() throws Exception {
        // A saved user token, the registered flag and the current push token leave nothing to
        // send, so after a pause the server still has no token for this device.
        session().edit().putString("key_token_01", server.userToken("gmail_login:ana@example.com"))
                .putBoolean("key_fcm_token_regist_01", true).putString("key_fcm_token_01", pushToken()).commit();
        launch();
        Thread.sleep(300);
        await(() -> true);
        assertNull(server.deviceToken(deviceId()));
        // After the reset the push token no longer matches the saved one, so the relaunch
        // registers it, and ResultHandler mode 4 leaves the new token saved.
        FirebaseMessaging.reset();
        launch();
        await(() -> pushToken().equals(server.deviceToken(deviceId())));
        new ResultHandler(activity, 4).onResult(null);
        assertEquals(pushToken(), session().getString("key_fcm_token_01", null));
    }

    @Test
    public void pageUserTokenIsSavedAndRegistersPushTokenOnlyWhileNoneIsSaved() throws Exception {
        launch();
        String userToken = server.userToken("gmail_login:ana@example.com");
        page().sendUserToken(userToken);
        String firstPushToken = pushToken();
        await(() -> firstPushToken.equals(server.deviceToken(deviceId())));
        assertEquals(userToken, session().getString("key_token_01", null));
        // A second user token arriving with a fresh push token changes neither the saved user
        // token nor the token on the server.
        FirebaseMessaging.reset();
        page().sendUserToken(server.userToken("facebook_login:ion@example.com"));
        await(() -> true);
        Thread.sleep(300);
        assertEquals(userToken, session().getString("key_token_01", null));
        assertEquals(firstPushToken, server.deviceToken(deviceId()));
    }

    @Test
    public void pageEventsShowLogoSetChannelAndExtendLoginUrls() {
        launch();
        // The same set is checked after each page, so it reflects the current subscriptions.
        Set<String> topics = FirebaseMessaging.getInstance().topics;
        // The home page hides the splash views and subscribes to the guest channel alone;
        // /contul-meu swaps it for the registered channel.
        finishPage(SITE + "/");
        assertEquals(View.GONE, activity.backgroundLayout.getVisibility());
        assertEquals(View.GONE, activity.logoView.getVisibility());
        assertEquals(Set.of(activity.getString(R.string.app_notification_guest_channel)), topics);
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, SITE, null);
        assertEquals(View.VISIBLE, activity.backgroundLayout.getVisibility());
        finishPage(SITE + "/contul-meu");
        assertEquals(Set.of(activity.getString(R.string.app_notification_register_channel)), topics);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Site login links are reloaded with deviceId, version name and code, and service type
        // appended; a login on another host loads unchanged.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, SITE + "/login"));
        assertEquals(SITE + "/login?deviceId=" + deviceId() + "&versionName=1.0&versionCode=1&serviceType=gms", activity.webView.getUrl());
        client.shouldOverrideUrlLoading(activity.webView, "https://forum.example/login");
        assertEquals("https://forum.example/login", activity.webView.getUrl());
        StringBuilder answers = new StringBuilder();
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answers.append("proceed;");
            }

            @Override
            public void cancel() {
                answers.append("cancel;");
            }
        };
        // HTTP auth proceeds for the site's host and is cancelled for another host.
        client.onReceivedHttpAuthRequest(activity.webView, handler, "www.healthsite.example", "site");
        client.onReceivedHttpAuthRequest(activity.webView, handler, "forum.example", "site");
        assertEquals("proceed;cancel;", answers.toString());
    }

    @Test
    public void logoutDeletesPushTokenAndSignsOut() {
        startRegistered();
        assertTrue(activity.webView.getUrl().contains("?userToken="));
        finishPage(SITE + "/contul-meu");
        assertEquals(Set.of(activity.getString(R.string.app_notification_register_channel)), FirebaseMessaging.getInstance().topics);
        // Both values seeded here must be null once the logout page finishes.
        n1.a_2.A.d(new n1.a_2("fb-token", "42", System.currentTimeMillis() + 60000));
        i3.l_2.a(activity).b = new com.google.android.gms.auth.api.signin.GoogleSignInAccount(
                "id-token", "ana@example.com", "Ana Pop", null, "auth-code", "Ana", "Pop");
        // Logout also returns the subscription to the guest channel, removes the device's token on
        // the server, reloads with deviceId in place of userToken, and drops the saved user token.
        finishPage(SITE + "/user/logout");
        assertNull(n1.a_2.a());
        assertNull(i3.l_2.a(activity).b);
        assertEquals(Set.of(activity.getString(R.string.app_notification_guest_channel)), FirebaseMessaging.getInstance().topics);
        await(() -> server.deviceToken(deviceId()) == null && activity.webView.getUrl().contains("?deviceId="));
        assertFalse(session().contains("key_token_01"));
    }
}
