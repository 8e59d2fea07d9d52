/*
 * Base class for the app's Robolectric tests. Each test resets app state, runs against one local
 * SiteServer shared by every test in the JVM, launches MainActivity through its full lifecycle,
 * and polls for asynchronous effects by idling the main looper. The helpers read what tests check:
 * the message of the dialog on screen, the push token, the device id and the page's JavaScript
 * bridge registered as Android.
 */
package com.lanbevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanbevo.ui.MainActivity;

import common.SessionManager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.SiteServer;

/** Starts MainActivity as Android does, against the site's server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static SiteServer server;
    protected MainActivity activity;

    @Before
    public void resetApp() throws Exception {
        // The server is started only once and kept in a static field, so later tests reuse it and
        // resetApp clears just its settings.
        if (server == null) {
            server = new SiteServer().start();
        }
        System.setProperty("site.baseUrl", server.baseUrl());
        server.setMinVersion(null);
        server.setNotice(null);
        // Dropping the SessionManager singleton makes the next launch build a new one with its own
        // context, preferences handle and device id.
        SessionManager.instance = null;
        FirebaseMessaging.reset();
        o4.b_2.update = null;
        n1.a_2.A.d(null);
    }

    /** Launches the app and waits for the start page or a dialog. */
    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Either a loaded URL or a dialog on screen ends the wait, because startup can stop at a
        // dialog without loading a page.
        await(() -> activity.webView.getUrl() != null || dialogText() != null);
        return activity;
    }

    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass runs queued main-looper work before testing the condition, then sleeps 10
            // ms so background work can progress. After 10 seconds the test fails.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the dialog on screen, or null. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString() : null;
    }

    protected void finishPage(String url) {
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
    }

    protected static String pushToken() {
        return FirebaseMessaging.getInstance().getToken().k();
    }

    protected static String deviceId() {
        return SessionManager.getInstance().getDeviceId();
    }

    protected MainActivity.WebAppInterface page() {
        return (MainActivity.WebAppInterface) shadowOf(activity.webView).getJavascriptInterface("Android");
    }
}
