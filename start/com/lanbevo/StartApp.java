/*
 * Runs the app's start-up under Robolectric against a SiteServer started on this machine, as a
 * JUnit test launched from main. The test configures the server from system properties and points
 * site.baseUrl at it. It then polls the main looper for up to 10 seconds and prints the first
 * thing shown, either a dialog's title and message or the WebView URL.
 */
package com.lanbevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanbevo.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.SiteServer;

/**
 * Starts the app as Android would, under Robolectric, against the site's server stand-in on this
 * machine, and prints what it shows once the start-up requests are answered. The server takes
 * -Dsite.minVersion and -Dsite.notice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // The exit status is 0 when the test passed and 1 otherwise, so a script can check it.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        SiteServer server = new SiteServer().start();
        // The property values are passed as read, so an unset property gives null.
        server.setMinVersion(System.getProperty("site.minVersion"));
        server.setNotice(System.getProperty("site.notice"));
        // This is set before the activity is built, so the start-up requests go to this server.
        System.setProperty("site.baseUrl", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        long end = System.currentTimeMillis() + 10000;
        String shown = null;
        while (shown == null && System.currentTimeMillis() < end) {
            // Sleeping gives the requests time to be answered, and idling then runs the callbacks
            // posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is checked first, so a showing dialog wins even when a URL is already
            // loaded.
            if (dialog != null && dialog.isShowing()) {
                shown = "Dialog: " + ((TextView) dialog.findViewById(R.id.txt_title)).getText()
                        + ": " + ((TextView) dialog.findViewById(R.id.txt_message)).getText();
            } else if (activity.webView.getUrl() != null) {
                shown = "WebView URL: " + activity.webView.getUrl();
            }
        }
        System.out.println(shown == null ? "Nothing shown within 10 seconds" : shown);
        server.stop();
    }
}
