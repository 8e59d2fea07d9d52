/*
 * Checks what MainActivity does at start-up under Robolectric, using the server, the activity
 * field and the launch, await, dialogText and finishPage helpers that the tests get from AppTest.
 * Each test sets the server's answer, the base URL or the store update before the activity is
 * built, because the check runs while the activity comes up. It then waits for a WebView URL, or
 * reads the latest dialog, started activity or toast.
 */
package com.lanbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanbevo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start-up check: codes "0", "1" and "2", and a failed request. */
public class StartUpTest extends AppTest {

    @Test
    public void currentVersionLoadsStartUrlThenLaunchLink() {
        // The VIEW intent carries the launch link that the final assertion expects once the start
        // page has finished.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/article/7"));
        activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        await(() -> activity.webView.getUrl() != null);
        String deviceId = common.SessionManager.getInstance().getDeviceId();
        assertEquals("https://www.healthsite.example?deviceId=" + deviceId + "&versionName=1.0&versionCode=1&serviceType=gms", activity.webView.getUrl());
        // The next assertion expects finishing the start page to move the WebView on to the launch
        // link.
        finishPage(activity.webView.getUrl());
        assertEquals("https://app-host.example/article/7", activity.webView.getUrl());
    }

    @Test
    public void noticeShowsAlertWhoseOkChecksAgain() {
        server.setNotice("Maintenance tonight");
        launch();
        assertEquals("Maintenance tonight", dialogText());
        // The notice is cleared before OK is pressed, so the repeated check gets a plain answer
        // and the test ends only once a URL loads.
        server.setNotice(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> activity.webView.getUrl() != null);
    }

    @Test
    public void failedRequestShowsGenericError() {
        // Port 1 on this machine should refuse the connection. The property is set before launch
        // because the request goes out during start-up.
        System.setProperty("site.baseUrl", "http://127.0.0.1:1");
        launch();
        assertEquals(activity.getString(R.string.error_occurred), dialogText());
    }

    @Test
    public void oldVersionWithoutStoreUpdateShowsBlockingDialog() {
        // 2.0 is above the app's versionName 1.0 seen in the start URL.
        server.setMinVersion("2.0");
        launch();
        assertEquals("Please update the app to version 2.0.", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // OK opens the store page for the package rather than closing the dialog.
        assertEquals("market://details?id=com.lanbevo", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void oldVersionWithStoreUpdateStartsItAndResumesIt() {
        Intent update = new Intent("store.UPDATE");
        o4.b_2.update = new o4.a_2(2, 1, update);
        server.setMinVersion("2.0");
        // The controller is kept, unlike in the other tests, so the activity can be paused and
        // resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(update, shadowOf(activity).getNextStartedActivityForResult().intent);
        assertNull(dialogText());
        // The update state is swapped before pause and resume, so resuming sees a different state.
        o4.b_2.update = new o4.a_2(3, 1, update);
        controller.pause().resume();
        // Idling the main looper runs the work posted during resume.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, flow.requestCode);
        // RESULT_OK shows no toast. RESULT_CANCELED shows the text asserted below.
        shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to Upload Image", ShadowToast.getTextOfLatestToast());
    }
}
