/*
 * Starts a login by sending a login type through the page bridge, waits for the sign-in activity
 * the app starts, and then feeds back the result Android would return. A successful login must
 * leave the WebView on the account page with the server-issued user token and QUERY, and with the
 * push token registered. A cancel leaves the page unchanged.
 */
package com.lanbevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Login from the page: Google, Facebook, and a failed login. */
public class SignInTest extends AppTest {
    /**
     * Query that follows userToken in both login tests' expected URLs.
     */
    private static final String QUERY = "&versionName=1.0&versionCode=1&serviceType=gms";

    private IntentForResult startLogin(String type) {
        launch();
        page().sendLoginType(type);
        // The login starts from posted work, so the test waits until an activity for result has
        // been started.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void googleLoginLoadsReturnedUrlWithUserToken() {
        IntentForResult login = startLogin("gmail_login");
        assertEquals(9003, login.requestCode);
        GoogleSignInAccount account = new GoogleSignInAccount("id-token", "ana@example.com", "Ana Pop",
                Uri.parse("https://example.com/ana.png"), "auth-code", "Ana", "Pop");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.r));
        String url = "https://www.healthsite.example/contul-meu?userToken=" + server.userToken("gmail_login:ana@example.com") + QUERY;
        // Success needs both the account URL with the server's token for this login type and
        // email, and the push token registered for this device.
        await(() -> url.equals(activity.webView.getUrl()) && pushToken().equals(server.deviceToken(deviceId())));
    }

    @Test
    public void facebookLoginLoadsReturnedUrlWithUserToken() {
        IntentForResult login = startLogin("facebook_login");
        assertEquals(t.h_2.c(1), login.requestCode);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb-token").putExtra("user_id", "42").putExtra("email", "ion@example.com")
                .putExtra("name", "Ion Pop").putExtra("first_name", "Ion").putExtra("last_name", "Pop"));
        String url = "https://www.healthsite.example/contul-meu?userToken=" + server.userToken("facebook_login:ion@example.com") + QUERY;
        await(() -> url.equals(activity.webView.getUrl()) && pushToken().equals(server.deviceToken(deviceId())));
        assertEquals("fb-token", n1.a_2.a().token);
    }

    @Test
    public void cancelledLoginHidesLogoAndLoadsNothing() {
        IntentForResult login = startLogin("gmail_login");
        String startUrl = activity.webView.getUrl();
        // Finishing the page first hides the logo, so the test can see that a cancel shows it
        // while handling and hides it again with no new URL.
        finishPage(startUrl);
        assertEquals(View.GONE, activity.logoView.getVisibility());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, activity.logoView.getVisibility());
        await(() -> activity.logoView.getVisibility() == View.GONE);
        assertEquals(startUrl, activity.webView.getUrl());
    }
}
