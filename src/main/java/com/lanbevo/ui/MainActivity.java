/*
 * Runs a single screen built around a web view that shows the service's site, and links that site
 * to native sign-in, push topics, file chooser results, permissions and PDF downloads. onCreate
 * wires the views and shared singletons, reads the package version, then queues a version check;
 * every request goes through the shared Volley queue with callback objects chosen by small integer
 * codes. The web view client reacts to each finished page by choosing a notification channel from
 * the URL, saving it in the activity's preferences and swapping topic subscriptions, and on logout
 * pages it also deletes the push token and signs out of Facebook and Google. Page JavaScript calls
 * the inner interface to start a login, send a token, save a PDF or open a rating prompt.
 */
package com.lanbevo.ui;

import a0.p_2;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import callbacks.ActionRunnable;
import app.callbacks.MultiCallback;
import app.callbacks.ResultHandler;

import com.lanbevo.R;
import com.lanbevo.notification.MessagingService;
import com.lanbevo.web.AppWebView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import common.AppUtils;
import common.DialogButtonListener;
import common.DialogHelper;
import common.ResultCallback;
import common.SessionManager;

import g.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import listener.UpdateInfoListener;

import model.AppParams;
import model.AuthResult;

import n1.a0_2;
import n1.q_2;

import n4.i_2;
import n4.l_2;
import n4.w_2;
import n4.x_2;

import app.network.CheckAppRequest;
import app.network.DeleteFcmTokenRequest;
import app.network.LoginResultRequest;
import app.network.SaveFcmTokenRequest;
import app.network.TokenCallback;
import app.network.VolleyManager;

import signin.SignInClient;
import signin.SignInController;
import signin.SignOutListener;

import update.UpdateHelper;

public class MainActivity extends h_2 {

    /**
     * Request code that onActivityResult matches on Lollipop and later to route a file chooser
     * result to fileChooserCallback.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * JavaScript interface calls, which arrive on another thread, run on the main thread.
     */
    public final Handler mainHandler = new Handler();
    public AppWebView webView;
    public LinearLayout rateLayout;
    public RelativeLayout backgroundLayout;
    public View logoView;
    /**
     * Pending file chooser callback from the web view; it is set to null after one result is
     * delivered, so it is never answered twice.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public WebAppInterface webAppInterface;
    /**
     * URL to open once the landing page, or a page whose URL carries userToken or deviceId,
     * finishes loading; onPageFinished loads it once and then clears it.
     */
    public String pendingUrl;
    /**
     * Both version fields are filled from PackageInfo. They stay empty if the lookup fails, and
     * buildQueryString then leaves out the matching parameter.
     */
    public String appVersionName = "";
    public String appVersionCode = "";
    /**
     * Receives 1 when no permission of request code 7 was denied, else 0. It is not cleared
     * afterwards.
     */
    public ResultCallback mediaPermissionCallback;
    /**
     * Receives 1 or 0 for request code 3 and is cleared after one delivery.
     * requestStoragePermission calls it directly with 1 when both storage permissions are already
     * held.
     */
    public ResultCallback storagePermissionCallback;
    public SignInController signInController;

    /**
     * Returns the channel last stored by onPageFinished, or null before any page has saved one.
     */
    public static String getSavedChannel(MainActivity mainActivity) {
        return mainActivity.getPreferences(MODE_PRIVATE).getString("clickmed_channel", null);
    }

    /**
     * Subscribes to channel, then unsubscribes the register channel when channel is the guest one,
     * and otherwise unsubscribes the guest channel. Any other string therefore also drops guest,
     * and a null channel throws at equals.
     */
    public static void applyNotificationChannel(MainActivity mainActivity, String channel) {
        boolean isGuestChannel = channel.equals(mainActivity.getString(R.string.app_notification_guest_channel));
        MessagingService.subscribeToChannel(channel);
        if (isGuestChannel) {
            MessagingService.unsubscribeFromChannel(mainActivity.getString(R.string.app_notification_register_channel));
            return;
        }
        MessagingService.unsubscribeFromChannel(mainActivity.getString(R.string.app_notification_guest_channel));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Lollipop and later, a REQUEST_SELECT_FILE result goes to the chooser callback. Every
        // other code falls through to the request-code checks for Facebook, Google sign-in and
        // updates.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && requestCode == REQUEST_SELECT_FILE) {
            ValueCallback<Uri[]> callback = fileChooserCallback;
            if (callback == null)
                return;
            // parseResult turns the result code and intent into the URI array for the page's file
            // input. The callback is answered even on cancel, because the web view waits for that
            // answer before it can open another chooser.
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileChooserCallback = null;
        } else {
            // Below Lollipop, request code 1 is swallowed without further handling.
            if (sdkInt < Build.VERSION_CODES.LOLLIPOP && requestCode == 1) {
                return;
            }
            // Facebook SDK request codes
            int facebookRequestOffset = q_2.i_3;
            // Codes in the hundred values starting at that offset go to the Facebook callback
            // manager held by signInController.
            if (requestCode >= facebookRequestOffset && requestCode < facebookRequestOffset + 100) {
                signInController.facebookCallbackManager.a(requestCode, resultCode, data);
            } else if (requestCode == 9003) {
                // Google sign-in result
                h3.b_2 signInResult;
                // A missing intent gives a result with no account. An intent without an account
                // carries the status read from its extras, or a default constant when that is
                // absent. Only a present account is stored in the result.
                if (data == null) {
                    signInResult = new h3.b_2(null, Status.t);
                } else {
                    Status status = data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                    if (signedInAccount == null) {
                        signInResult = new h3.b_2(null, status == null ? Status.t : status);
                    } else {
                        signInResult = new h3.b_2(signedInAccount, Status.r);
                    }
                }
                GoogleSignInAccount resultAccount = signInResult.n;
                i_2<GoogleSignInAccount> task;
                // Builds the task from the account when the status check passes and an account
                // exists; otherwise the task is built from the status alone.
                if (signInResult.m.i() && resultAccount != null) {
                    task = l_2.e(resultAccount);
                } else {
                    task = l_2.d(j3.a_2.a(signInResult.m));
                }
                try {
                    Log.i("SignInService", "Login successful " + task.toString());
                    // Reading the account can throw m3.a_2. The catch below turns that into a null
                    // result for the sign-in client's callback.
                    GoogleSignInAccount account = task.l(m3.a_2.class);
                    String authCode = account.s;
                    String idToken = account.o;
                    String email = account.p;
                    String name = account.q;
                    String firstName = account.w;
                    String lastName = account.x;
                    try {
                        // the parsed URL is not used
                        new URL(account.r.toString()).toString();
                    } catch (Exception ignored) {
                    }
                    // Packs the account fields into an AuthResult tagged gmail_login with an empty
                    // password. The sign-in client's callback receives it only if one is set.
                    AuthResult result = new AuthResult();
                    result.authCode = authCode;
                    result.password = "";
                    result.idToken = idToken;
                    result.email = email;
                    result.name = name;
                    result.lastName = lastName;
                    result.firstName = firstName;
                    result.loginType = "gmail_login";
                    ResultCallback callback = signInClient.callback;
                    if (callback != null) {
                        callback.onResult(result);
                    }
                } catch (m3.a_2 e) {
                    Log.i("SignInService", "Login exception " + e.getMessage());
                    ResultCallback callback = signInClient.callback;
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            } else {
                // Any other code is checked against the update helper's request code, and a non-OK
                // result there shows a failure toast.
                UpdateHelper.getInstance();
                if (requestCode == UpdateHelper.REQUEST_CODE && resultCode != RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the web view history first, and s.b() runs only when there is no page
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            s.b();
        }
    }

    public static final int DEFAULT_MODE = 0;
    public SignInClient signInClient;
    /**
     * The three runnables share ActionRunnable with indexes 0, 1 and 2. sendLoginType and
     * showRatePopup post them on mainHandler, so login and the rate popup start on the main
     * thread.
     */
    public final Runnable facebookLoginTask = new ActionRunnable(this, 0);
    public final Runnable gmailLoginTask = new ActionRunnable(this, 1);
    public final Runnable ratePopupTask = new ActionRunnable(this, 2);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);
        rateLayout = findViewById(R.id.ll_rate);
        backgroundLayout = findViewById(R.id.appBackground);
        logoView = findViewById(R.id.appLogo);
        webView = findViewById(R.id.appWebView);
        // The singletons receive the application context, while UpdateHelper is given the activity
        // itself.
        AppUtils.getInstance();
        VolleyManager.getInstance().setContext(getApplicationContext());
        SessionManager.getInstance().context = getApplicationContext();
        UpdateHelper.getInstance().context = this;
        e.c_2 contract = new e.c_2();
        ResultHandler resultHandler = new ResultHandler(this, 0);
        u.c("activity_rq#" + t.getAndIncrement(), this, contract, resultHandler);
        try {
            // The int versionCode is stored as a string. If the lookup fails, both version fields
            // stay empty.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            appVersionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs last so the version check sends the versionName read above.
        checkAppVersion();
    }

    @Override
    public void onResume() {
        // On each resume an UpdateInfoListener is registered on what the manager's b() returns.
        // Nothing happens until UpdateHelper has a manager.
        UpdateHelper updateHelper = UpdateHelper.getInstance();
        o4.b_2 updateManager = updateHelper.updateManager;
        if (updateManager != null) {
            updateManager.b().f(new UpdateInfoListener(updateHelper));
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // On stop the helper's install listener is passed to the manager, again only when a
        // manager exists.
        UpdateHelper updateHelper = UpdateHelper.getInstance();
        o4.b_2 updateManager = updateHelper.updateManager;
        if (updateManager != null) {
            updateManager.c(updateHelper.installListener);
        }
        super.onStop();
    }

    /**
     * Posts the session's user token, push token and device id, the platform, the OS release, the
     * service type and the version name. Both request listeners wrap one TokenCallback that
     * carries callbackResult, and codes 6 and 7 tell the two paths apart.
     */
    public final void sendFcmToken(ResultCallback callbackResult) {
        AppParams params = new AppParams(SessionManager.getInstance().getUserToken(), SessionManager.getInstance().getFcmToken(), SessionManager.getInstance().getDeviceId(), "android", Build.VERSION.RELEASE, "gms", appVersionName);
        TokenCallback tokenCallback = new TokenCallback(callbackResult, 9);
        SaveFcmTokenRequest request = new SaveFcmTokenRequest(
                1,
                "https://www.healthsite.example/saveFCMToken",
                new TokenCallback(tokenCallback, 6),
                new TokenCallback(tokenCallback, 7),
                params
        );
        VolleyManager.getInstance().addToRequestQueue(request);
    }

    /**
     * A null result becomes an AuthResult with a login failure message, while a non-null one gets
     * the current page's prog value. For example, a URL ending in ?prog=42&x=1 gives "42&x=1"
     * after the prefix, then "42" after cutting at &. A URL without prog= leaves it empty.
     */
    public final void handleLoginResult(AuthResult result) {
        if (result == null) {
            result = new AuthResult("Login failed");
        } else {
            String progress = "";
            try {
                String url = webView.getUrl();
                if (url != null && url.contains("prog=")) {
                    progress = url.substring(url.indexOf("prog=") + 5);
                    int nextParam = progress.indexOf("&");
                    if (nextParam > -1) {
                        progress = progress.substring(0, nextParam);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.progress = progress;
        }
        // Both branches stamp the device id, show the logo while waiting and post the result, and
        // ResultHandler index 6 receives both listener outcomes.
        result.deviceId = SessionManager.getInstance().getDeviceId();
        logoView.setVisibility(View.VISIBLE);
        ResultHandler resultHandler = new ResultHandler(this, 6);
        LoginResultRequest request = new LoginResultRequest(1, "https://www.healthsite.example/resultLoginFromApp",
                new TokenCallback(resultHandler, 4),
                new TokenCallback(resultHandler, 5),
                result
        );
        VolleyManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Shows a full-screen alert that cannot be cancelled and has only the OK button. A null or
     * empty message falls back to the generic error string.
     */
    public final void showAlert(String message) {
        DialogHelper.getInstance();
        ResultHandler resultHandler = new ResultHandler(this, 5);
        // Nothing is shown while the activity is finishing, because showing a window for a
        // finishing activity can fail.
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.layout_alert);
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorBlackTransparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.txt_title)).setText(getString(R.string.alert));
            ((TextView) dialog.findViewById(R.id.txt_message))
                    .setText(message == null || message.isEmpty() ? getString(R.string.error_occurred) : message);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new DialogButtonListener(dialog, resultHandler));
            dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            dialog.show();
        }
    }

    /**
     * Sends the same AppParams fields as sendFcmToken. ResultHandler index 1 receives both
     * listener outcomes through TokenCallback codes 0 and 1.
     */
    public final void checkAppVersion() {
        AppParams params = new AppParams(SessionManager.getInstance().getUserToken(), SessionManager.getInstance().getFcmToken(), SessionManager.getInstance().getDeviceId(), "android", Build.VERSION.RELEASE, "gms", appVersionName);
        ResultHandler resultHandler = new ResultHandler(this, 1);
        CheckAppRequest request = new CheckAppRequest(1, "https://www.healthsite.example/checkPortalApp",
                new TokenCallback(resultHandler, 0),
                new TokenCallback(resultHandler, 1),
                params
        );
        VolleyManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Builds the query fragment with userToken when the session has one, otherwise deviceId, then
     * the version name, version code and service type. first picks ? or & only for the opening
     * separator. For example, with no token, device d1, version 1.2 and code 12, first=true gives
     * ?deviceId=d1&versionName=1.2&versionCode=12&serviceType=gms.
     */
    public final String buildQueryString(boolean first) {
        StringBuilder mUrl = new StringBuilder();
        String userToken = SessionManager.getInstance().getUserToken();
        String deviceId = SessionManager.getInstance().getDeviceId();
        try {
            // Refreshes both version fields on every call; if the lookup fails they keep their
            // previous values.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            appVersionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (userToken != null && userToken.length() > 0) {
            mUrl.append(first ? "?" : "&");
            mUrl.append("userToken=").append(userToken);
        } else {
            mUrl.append(first ? "?" : "&");
            mUrl.append("deviceId=").append(deviceId);
        }
        if (!appVersionName.isEmpty()) {
            mUrl.append("&versionName=").append(appVersionName);
        }
        if (!appVersionCode.isEmpty()) {
            mUrl.append("&versionCode=").append(appVersionCode);
        }
        mUrl.append("&serviceType=").append("gms");
        return mUrl.toString();
    }

    /**
     * If both storage permissions are held, the callback gets 1 at once and is kept. Otherwise
     * both permissions are requested with code 3, and onRequestPermissionsResult delivers the
     * answer.
     */
    public final void requestStoragePermission() {
        if (b0.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && b0.a_2.a(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            if (storagePermissionCallback != null) {
                storagePermissionCallback.onResult(1);
            }
        } else {
            boolean showRationale = a0.a_2.e(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            if (showRationale) {
                a0.a_2.d(this, permissions, 3);
            } else {
                a0.a_2.d(this, permissions, 3);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionGranted = true;
        // Code 7 leaves mediaPermissionCallback set, while code 3 clears storagePermissionCallback
        // after one use.
        if (requestCode == 7) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permissionGranted = false;
                }
            }
            if (mediaPermissionCallback != null) {
                mediaPermissionCallback.onResult(permissionGranted ? 1 : 0);
            }
        } else if (requestCode == 3) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permissionGranted = false;
                }
            }
            if (storagePermissionCallback != null) {
                storagePermissionCallback.onResult(permissionGranted ? 1 : 0);
                storagePermissionCallback = null;
            }
        }
    }

    /**
     * Puts the site root in front of buildQueryString(true), so userToken or deviceId opens the
     * query.
     */
    public final String buildAppUrl() {
        final StringBuilder mUrl = new StringBuilder("https://www.healthsite.example");
        mUrl.append(buildQueryString(true));
        Log.e("appUrl", mUrl.toString());
        return mUrl.toString();
    }

    // The site's own host or a subdomain of it
    private static boolean isSiteHost(String host) {
        // The comparison ignores case and rejects the null host of an unparsable URL. A host such
        // as otherhealthsite.example fails, because the suffix check needs the leading dot.
        return host != null && (host.equalsIgnoreCase("healthsite.example") || host.toLowerCase(Locale.ROOT).endsWith(".healthsite.example"));
    }

    /**
     * Drives the splash views, channel selection, logout cleanup and login URL rewriting for the
     * activity's web view.
     */
    public class AppWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String urlNewString) {
            if (CookieManager.getInstance().hasCookies()) {
                CookieManager.getInstance().getCookie(urlNewString);
                Log.e("Url cookie", "yes");
            }
            String userAgent = view.getSettings().getUserAgentString();
            Log.e("Url agent", userAgent);
            // The target channel starts as the saved one, or as guest when none is saved, and
            // becomes the register channel on account pages.
            final String currentActiveChannel = getSavedChannel(MainActivity.this);
            String targetChannel = currentActiveChannel != null
                    ? currentActiveChannel : getString(R.string.app_notification_guest_channel);
            Log.e("url", urlNewString);
            if (urlNewString.contains("/contul-meu")) {
                targetChannel = getString(R.string.app_notification_register_channel);
            }
            // Logout pages end here. After cleanup the guest channel is saved and applied, and the
            // method returns before the pending URL check and before hiding the splash views, so
            // those stay visible.
            if (urlNewString.contains("/user/logout")) {

                // The push token is deleted on the server only when a user token exists, and
                // ResultHandler index 7 receives the outcome.
                if (SessionManager.getInstance().getUserToken() != null && SessionManager.getInstance().getUserToken().length() > 0) {
                    AppParams params = new AppParams(SessionManager.getInstance().getUserToken(), SessionManager.getInstance().getFcmToken(), SessionManager.getInstance().getDeviceId(), "android", Build.VERSION.RELEASE, "gms", appVersionName);
                    ResultHandler resultHandler = new ResultHandler(MainActivity.this, 7);
                    DeleteFcmTokenRequest request = new DeleteFcmTokenRequest(1, "https://www.healthsite.example/deleteFCMToken",
                            new TokenCallback(resultHandler, 2),
                            new TokenCallback(resultHandler, 3),
                            params
                    );
                    VolleyManager.getInstance().addToRequestQueue(request);
                }

                // log out of Facebook
                n1.a_2 accessToken = n1.a_2.a();
                // Runs only when an access token exists and its c() check is false. Three SDK
                // holders are then given null, and express_login_allowed is turned off in the
                // login manager's preferences.
                if (accessToken != null && !accessToken.c()) {
                    com.facebook.login.l_2 loginManager = com.facebook.login.l_2.a();
                    n1.a_2.A.d(null);
                    n1.e_2.a(null);
                    a0_2.b_2.b(null);
                    SharedPreferences.Editor loginEditor = loginManager.a.edit();
                    loginEditor.putBoolean("express_login_allowed", false);
                    loginEditor.apply();
                }

                // sign out of Google when an account is stored
                i3.l_2 signInStorage = i3.l_2.a(MainActivity.this);
                boolean signedIn;
                // Reads the stored account while holding the storage object's monitor.
                synchronized (signInStorage) {
                    signedIn = signInStorage.b != null;
                }
                if (signedIn) {
                    // Starts the Google sign-out and attaches SignOutListener for completion. The
                    // listener is also kept by weak reference in the activity's TaskOnStopCallback
                    // holder, which is created when absent.
                    i_2<Void> signOutTask = signInClient.googleClient.b();
                    x_2 taskImpl = (x_2) signOutTask;
                    n4.q_2 completeListener = new n4.q_2<>(n4.k_2.a, SignOutListener.INSTANCE);
                    taskImpl.b.a(completeListener);
                    n3.d_2 lifecycleFragment = LifecycleCallback.b(MainActivity.this);
                    w_2 stopCallback = lifecycleFragment.f("TaskOnStopCallback", w_2.class);
                    if (stopCallback == null) {
                        stopCallback = new w_2(lifecycleFragment);
                    }
                    synchronized (stopCallback.n) {
                        stopCallback.n.add(new WeakReference(completeListener));
                    }
                    taskImpl.v();
                }

                // Forces the guest channel, whatever target was computed above.
                targetChannel = getString(R.string.app_notification_guest_channel);
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putString("clickmed_channel", targetChannel);
                editor.apply();
                applyNotificationChannel(MainActivity.this, targetChannel);
                return;
            }
            // A pending URL waits for the landing page or an app URL carrying userToken or
            // deviceId. It is loaded once and cleared, and the return keeps the splash views up
            // until that page finishes.
            if (urlNewString.equals("https://www.healthsite.example/") || urlNewString.contains("userToken") || urlNewString.contains("deviceId")) {
                if (pendingUrl != null && !pendingUrl.isEmpty()) {
                    view.loadUrl(pendingUrl);
                    pendingUrl = null;
                    return;
                }
            }

            // Because && binds before ||, the target is saved and applied when nothing is saved
            // yet, or when it differs from a saved channel that is not register. For example,
            // saved register with target guest keeps register, while saved guest with target
            // register switches.
            if (getSavedChannel(MainActivity.this) == null ||
                    !targetChannel.equals(getSavedChannel(MainActivity.this)) &&
                            !getSavedChannel(MainActivity.this).equals(getString(R.string.app_notification_register_channel))) {
                SharedPreferences.Editor edit = getPreferences(MODE_PRIVATE).edit();
                edit.putString("clickmed_channel", targetChannel);
                edit.apply();
                applyNotificationChannel(MainActivity.this, targetChannel);
            }

            // Hides the splash views only on paths that reach the end, and onPageStarted shows
            // them again for the next load.
            backgroundLayout.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            backgroundLayout.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only login URLs on the site's host get the query fragment. A URL without ? gets it
            // opened with ?, any other with &.
            if (url.contains("/login") && isSiteHost(Uri.parse(url).getHost())) {
                url = new StringBuilder(url).append(buildQueryString(!url.contains("?"))).toString();
            }
            // Every URL, including other hosts, is loaded in this web view, and returning true
            // tells WebView the load was handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Credentials are supplied only for the site's host and its subdomains; every other
            // host gets the default handling.
            if (isSiteHost(host)) {
                handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Methods marked with JavascriptInterface can be called by page scripts. WebView runs them off
     * the main thread, so login and popup work goes through mainHandler.
     */
    public class WebAppInterface {
        public final Context context;

        public WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void sendLoginType(String type) {
            // Unknown types are ignored, and a null type throws because equals is called on it.
            if (type.equals("facebook_login")) {
                mainHandler.post(facebookLoginTask);
            } else if (type.equals("gmail_login")) {
                mainHandler.post(gmailLoginTask);
            }
        }

        @JavascriptInterface
        public void sendUserToken(String token) {
            // A push token is fetched only when no user token is stored, and MultiCallback
            // receives this interface and the page's token.
            if (SessionManager.getInstance().getUserToken().isEmpty()) {
                MessagingService.fetchToken(new MultiCallback(this, token));
            }
        }

        @JavascriptInterface
        public void getBase64FromBlobData(String base64Data) throws IOException {
            // The date-time goes into the file name with slashes replaced, since a / would split
            // the path into directories.
            String timeStamp = DateFormat.getDateTimeInstance().format(new Date()).replace('/', '-');
            File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/YourFileName_" + timeStamp + "_.pdf");
            // Strips a leading PDF data-URL prefix if there is one, then decodes the rest. Invalid
            // base64 makes Base64.decode throw IllegalArgumentException.
            byte[] pdfBytes = Base64.decode(base64Data.replaceFirst("^data:application/pdf;base64,", ""), Base64.DEFAULT);
            // try-with-resources closes the stream even when the write fails, and the IOException
            // then reaches the caller.
            try (FileOutputStream outputStream = new FileOutputStream(pdfFile, false)) {
                outputStream.write(pdfBytes);
                outputStream.flush();
            }
            if (pdfFile.exists()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The file's URI uses the authority made of the package name plus .provider, and
                // the intent grants read access to whichever app opens it.
                intent.setDataAndType(FileProvider.a(context, context.getApplicationContext().getPackageName() + ".provider", 0).b(pdfFile),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                int uniquePendingIntent = 1;
                int flags = PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntent.getActivity(context, uniquePendingIntent, intent, flags);

                String NOTIFICATION_CHANNEL_ID = "MYCHANNEL";

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // From Oreo on, a notification needs a channel, so the channel is created before
                // notify. The fixed id 1 makes each download replace the previous notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "name", importance);
                    Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                            .setContentText("You have got something new!")
                            .setContentTitle("File downloaded")
                            .setContentIntent(pendingIntent)
                            .setChannelId(NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(android.R.drawable.sym_action_chat).build();
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                        notificationManager.notify(1, notification);
                    }
                } else {
                    // Below Oreo no channel is created. The builder is given DEFAULT_ALL, the
                    // lights flag, the current time and the chat icon, and no content intent is
                    // set.
                    p_2 notificationCompat = new p_2(context, NOTIFICATION_CHANNEL_ID);
                    notificationCompat.t.defaults = Notification.DEFAULT_ALL;
                    notificationCompat.t.flags |= Notification.FLAG_SHOW_LIGHTS;
                    notificationCompat.t.when = System.currentTimeMillis();
                    notificationCompat.t.icon = android.R.drawable.sym_action_chat;
                    notificationCompat.e("MY TITLE");
                    notificationCompat.d("MY TEXT CONTENT");
                    if (notificationManager != null) {
                        notificationManager.notify(1, notificationCompat.a());
                        // dismiss the notification after one second
                        new Handler().postDelayed(new NotificationCanceler(this, notificationManager), 1000L);
                    }
                }
            }

            // The toast shows even when the file is not found after writing.
            Toast.makeText(context, "PDF FILE DOWNLOADED!", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void showRatePopup() {
            mainHandler.post(ratePopupTask);
        }
    }
}
