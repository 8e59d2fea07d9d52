/*
 * Drives MainActivity through the page's JavaScript bridge and the WebView client callbacks, then
 * checks the effects that Robolectric records: toasts, activities started for result with their
 * request codes, DownloadManager requests, files in Downloads, notifications and history
 * navigation. answerPermissions replays Android's answer to the next started request, so a test
 * must consume requests in the order the app makes them. Download tests grant storage up front
 * unless they test the prompt.
 */
package com.lanbevo;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The page's calls to "Android" and the WebView's events: toast, rate, downloads, chooser, permissions, back. */
public class PageTest extends AppTest {
    /**
     * Extra keys of the permission request intent and of its result; answerPermissions reads the
     * asked names from the first key and writes them back together with the answers.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Write then read external storage, the order the download path asks for them under request
     * code 3.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void showToast() {
        launch();
        page().showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePromptRateAndLater() {
        launch();
        page().showRatePopup();
        // The prompt appears only after queued main-thread work runs, hence the idle before
        // checking the layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.rateLayout.getVisibility());
        activity.findViewById(R.id.btn_rate).performClick();
        // Rate opens this package's store listing under request code 23 and hides the prompt;
        // Later only hides it.
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.lanbevo", store.intent.getDataString());
        assertEquals(23, store.requestCode);
        assertEquals(View.GONE, activity.rateLayout.getVisibility());
        page().showRatePopup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.rateLayout.getVisibility());
        activity.findViewById(R.id.btn_later).performClick();
        assertEquals(View.GONE, activity.rateLayout.getVisibility());
    }

    private void download(String url) {
        // Sends the download straight to the WebView's listener with a fixed agent, attachment
        // disposition, PDF type and length 10; only the URL varies.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(url, "agent", "attachment; filename=a.pdf", "application/pdf", 10);
    }

    /** Answers the app's permission request as Android's permission screen does; gives the permissions asked. */
    private String[] answerPermissions(int requestCode, int... results) {
        // The next started activity must be the permission request with the expected code. It gets
        // RESULT_OK carrying the same names and the given results.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        String[] names = asked.intent.getStringArrayExtra(NAMES);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        return names;
    }

    @Test
    public void downloadWithPermissionEnqueuesWithCookies() {
        launch();
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        CookieManager.getInstance().setCookie("https://www.healthsite.example", "sid=42");
        download("https://www.healthsite.example/files/a.pdf");
        // The site URL's request carries its cookie, sid=42. A host with no cookie still gets a
        // Cookie header, with an empty value.
        var request = shadowOf(shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0));
        assertEquals(Uri.parse("https://www.healthsite.example/files/a.pdf"), request.getUri());
        assertEquals(Pair.create("Cookie", "sid=42"), request.getRequestHeaders().get(0));
        download("https://files.other.example/a.pdf");
        var other = shadowOf(shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(1));
        assertEquals(Pair.create("Cookie", ""), other.getRequestHeaders().get(0));
    }

    @Test
    public void downloadWithPermissionDeniedEnqueuesNothing() {
        launch();
        download("https://www.healthsite.example/files/a.pdf");
        // Without storage granted, the app asks for both permissions under code 3, and denying
        // both leaves no download request.
        assertArrayEquals(STORAGE, answerPermissions(3, PERMISSION_DENIED, PERMISSION_DENIED));
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void blobDownloadLoadsScriptThatReadsBlob() {
        launch();
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        download("blob:https://www.healthsite.example/f-1");
        // A blob URL exists only inside the page, so the app loads a javascript: URL that reads
        // the blob there and passes its base64 data back through Android.getBase64FromBlobData.
        String script = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:") && script.contains("'blob:https://www.healthsite.example/f-1'"));
        assertTrue(script.contains("Android.getBase64FromBlobData(base64data)"));
    }

    /**
     * Runs under the ja qualifier, yet the toast checked below is the English text, so the message
     * does not change with that locale.
     */
    @Test
    @Config(qualifiers = "ja")
    public void blobDataWritesPdfNotifiesAndToasts() throws Exception {
        launch();
        byte[] pdf = "%PDF-1.4 x".getBytes();
        // A data URL with the PDF type and base64 payload must produce exactly one file in public
        // Downloads whose bytes match.
        page().getBase64FromBlobData("data:application/pdf;base64," + Base64.encodeToString(pdf, Base64.NO_WRAP));
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        assertArrayEquals(pdf, Files.readAllBytes(files[0].toPath()));
        // Notification 1 opens the file with ACTION_VIEW through a content URI under the
        // com.lanbevo.provider authority whose path is the file's absolute path.
        Notification note = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.lanbevo.provider", open.getData().getAuthority());
        assertEquals(files[0].getAbsolutePath(), open.getData().getPath());
        assertEquals("PDF FILE DOWNLOADED!", ShadowToast.getTextOfLatestToast());
    }

    /** Stands in for the system WebView (none under Robolectric), whose statics parse the chooser's answer. */
    private static void installSystemWebView(Object provider) {
        // Setting the factory's static provider routes WebView static calls to the given proxy;
        // the finally block below resets it to null so other tests are unaffected.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", provider);
    }

    @Test
    public void fileChooserHandsPickedUriToPage() {
        launch();
        // Every call on this statics proxy answers a RESULT_OK result with the intent's data as a
        // one-element array and any other result with null.
        Object statics = Proxy.newProxyInstance(WebViewFactory.class.getClassLoader(), new Class<?>[] {WebViewFactoryProvider.Statics.class},
                (p, m, a) -> a[0].equals(Activity.RESULT_OK) ? new Uri[] {((Intent) a[1]).getData()} : null);
        installSystemWebView(Proxy.newProxyInstance(WebViewFactory.class.getClassLoader(), new Class<?>[] {WebViewFactoryProvider.class},
                (p, m, a) -> statics));
        try {
            Uri[][] picked = new Uri[1][];
            // Null params work because the client never reads them; the lambda keeps what the page
            // would receive.
            shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, uris -> picked[0] = uris, null);
            ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
            // Code 100 is the chooser's request code, and the URI sent back must reach the stored
            // callback unchanged.
            assertEquals(100, chooser.requestCode);
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
            Uri file = Uri.parse("content://docs/report.pdf");
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
            assertArrayEquals(new Uri[] {file}, picked[0]);
        } finally {
            installSystemWebView(null);
        }
    }

    @Test
    public void cameraRequestAsksAndAnswersPage() {
        launch();
        StringBuilder answers = new StringBuilder();
        // This request asks only for video capture and records each grant or deny in order.
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://www.healthsite.example"); }
            public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answers.append("grant ").append(resources[0]).append(';'); }
            public void deny() { answers.append("deny;"); }
        };
        shadowOf(activity.webView).getWebChromeClient().onPermissionRequest(request);
        String[] media = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Granting both permissions grants the page its own resources; granting the camera but
        // denying audio gives deny.
        assertArrayEquals(media, answerPermissions(7, PERMISSION_GRANTED, PERMISSION_GRANTED));
        shadowOf(activity.webView).getWebChromeClient().onPermissionRequest(request);
        answerPermissions(7, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE + ";deny;", answers.toString());
    }

    @Test
    public void edgeSwipeAndBackGoBackThenFinish() {
        launch();
        for (String path : new String[] {"/a", "/b", "/c"}) {
            shadowOf(activity.webView).pushEntryToHistory("https://www.healthsite.example" + path);
        }
        // Fling from x 10 to 400 with 10 px vertical drift and speed 2000 counts as a back swipe,
        // /c to /b.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 400, 510, 0);
        assertTrue(activity.webView.gestureListener.onFling(down, up, 2000, 0));
        assertEquals("https://www.healthsite.example/b", activity.webView.getUrl());
        // Back steps from /b to /a; at the start of history the next back finishes the activity.
        activity.onBackPressed();
        assertEquals("https://www.healthsite.example/a", activity.webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
