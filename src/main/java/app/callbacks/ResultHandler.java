/*
 * Dispatches results for the main activity by a mode number fixed at construction. Mode 1 reads a
 * startup result code: "0" sets up the views, Facebook and Google sign-in, deep-link capture,
 * token fetch and the WebView, "2" starts the in-app update check, and other outcomes show an
 * alert. Modes 2 and 3 pass sign-in results to handleLoginResult, mode 4 reconciles the messaging
 * token and loads the app URL, mode 5 checks the version, mode 6 follows up a token result, mode 7
 * clears stored preferences and reloads, and any other mode opens the store listing. Handlers
 * create further ResultHandler instances with other modes, chaining these steps.
 */
package app.callbacks;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.lanbevo.R;
import com.lanbevo.notification.MessagingService;
import com.lanbevo.ui.MainActivity;
import com.facebook.login.l_2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import e4.g4_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import k2.k_2;

import n1.i_2;
import n1.m_2;

import t.h_2;

import auth.SignInCallbackAdapter;
import signin.SignInController;
import signin.SignInClient;
import app.network.TokenCallback;

import common.ResultCallback;
import common.SessionManager;

import model.AuthErrorResult;
import model.AuthResult;
import model.TokenResult;

import update.UpdateHelper;

public final class ResultHandler implements androidx.activity.result.b_2, ResultCallback {
    public final int mode;
    public final MainActivity activity;

    public ResultHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only asserts that activity is non-null; the result passed in is not read.
     */
    @Override
    public void a(Object obj) {
        Objects.requireNonNull(activity);
    }

    @Override
    public void onResult(Object obj) {
        AuthResult authResult = null;
        switch (mode) {
            case 1:
                Objects.requireNonNull(activity);
                String message = null;
                String code = null;
                // A result that is not an AuthErrorResult skips to the generic error alert.
                if (obj instanceof AuthErrorResult) {
                    AuthErrorResult authErrorResult = (AuthErrorResult) obj;
                    if (authErrorResult != null) {
                        code = authErrorResult.code;
                    }
                    int i = -1;
                    if (code != null) {
                        // Maps the code strings "0", "1" and "2" to i = 0, 1 and 2 through a hash
                        // switch with equals checks; any other code, or null, leaves i at -1 and
                        // leads to the generic error.
                        switch (code.hashCode()) {
                            case 48:
                                if (code.equals("0")) {
                                    i = 0;
                                    break;
                                }
                                break;
                            case 49:
                                if (code.equals("1")) {
                                    i = 1;
                                    break;
                                }
                                break;
                            case 50:
                                if (code.equals("2")) {
                                    i = 2;
                                    break;
                                }
                                break;
                        }
                    }
                    // Code "0": finds the main views and builds both sign-in controllers; their
                    // callbacks are ResultHandler modes 2 and 3, both of which end in
                    // handleLoginResult.
                    if (i == 0) {
                        activity.rateLayout = activity.findViewById(R.id.ll_rate);
                        activity.backgroundLayout = activity.findViewById(R.id.appBackground);
                        activity.logoView = activity.findViewById(R.id.appLogo);
                        activity.webView = activity.findViewById(R.id.appWebView);
                        SignInController signInController = new SignInController();
                        activity.signInController = signInController;
                        signInController.callback = new ResultHandler(activity, 2);
                        signInController.facebookCallbackManager = new b2.d_2();
                        l_2 loginManager = l_2.a();
                        i_2 callbackManager = signInController.facebookCallbackManager;
                        SignInCallbackAdapter signInCallbackAdapter = new SignInCallbackAdapter(signInController);
                        Objects.requireNonNull(loginManager);
                        // The manager was just created as a b2.d_2, so this branch is taken; the
                        // login callback is registered under request code h_2.c(1). All the setup
                        // through the WebView runs inside this branch.
                        if (callbackManager instanceof b2.d_2) {
                            b2.d_2 callbackManagerImpl = (b2.d_2) callbackManager;
                            int requestCode = h_2.c(1);
                            k_2 loginCallback = new k_2(loginManager, signInCallbackAdapter);
                            Objects.requireNonNull(callbackManagerImpl);
                            callbackManagerImpl.a.put(requestCode, loginCallback);
                            SignInClient signInClient = new SignInClient();
                            activity.signInClient = signInClient;
                            signInClient.callback = new ResultHandler(activity, 3);
                            String serverClientId = activity.getString(R.string.server_client_id);
                            // Starts from the library's default GoogleSignInOptions and rebuilds
                            // them with the app's server client id, copying scopes, account,
                            // hosted domain, extensions and log session id.
                            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.w;
                            HashSet hashSet = new HashSet();
                            Objects.requireNonNull(googleSignInOptions, "null reference");
                            hashSet.addAll(googleSignInOptions.n);
                            String currentServerClientId = googleSignInOptions.s;
                            Account account = googleSignInOptions.o;
                            String hostedDomain = googleSignInOptions.t;
                            Map extensions = GoogleSignInOptions.l(googleSignInOptions.u);
                            String logSessionId = googleSignInOptions.v;
                            com.google.android.gms.common.internal.d_2.e(serverClientId);
                            // These checks fail if the default options already carry a server
                            // client id different from the app's.
                            com.google.android.gms.common.internal.d_2.b(currentServerClientId == null || currentServerClientId.equals(serverClientId), "two different server client ids provided");
                            com.google.android.gms.common.internal.d_2.e(serverClientId);
                            com.google.android.gms.common.internal.d_2.b(serverClientId == null || serverClientId.equals(serverClientId), "two different server client ids provided");
                            hashSet.add(GoogleSignInOptions.y);
                            // If scope B is present, A is removed; z is then added when there is
                            // no account or the scope set is non-empty, and the set always holds y
                            // at this point.
                            if (hashSet.contains(GoogleSignInOptions.B)) {
                                Scope scope = GoogleSignInOptions.A;
                                if (hashSet.contains(scope)) {
                                    hashSet.remove(scope);
                                }
                            }
                            if (account == null || !hashSet.isEmpty()) {
                                hashSet.add(GoogleSignInOptions.z);
                            }
                            GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, true, false, serverClientId, hostedDomain, extensions, logSessionId);
                            signInClient.googleClient = new h3.a_2(activity, options);
                            Uri data = activity.getIntent().getData();
                            if (data != null && data.isHierarchical()) {
                                String dataString = activity.getIntent().getDataString();
                                String scheme = data.getScheme();
                                String host = data.getHost();
                                boolean webScheme = "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
                                boolean appHost = host != null && (host.equalsIgnoreCase("app-host.example") || host.toLowerCase(Locale.ROOT).endsWith(".app-host.example"));
                                if (dataString != null && webScheme && appHost) {
                                    activity.pendingUrl = dataString;
                                }
                            }
                            // The messaging token fetch reports to mode 4, which loads the app URL
                            // into this WebView; its client, interface and settings are set right
                            // after the fetch is started.
                            MessagingService.fetchToken(new ResultHandler(activity, 4));
                            activity.logoView.setVisibility(View.VISIBLE);
                            activity.webView.setWebViewClient(activity.new AppWebViewClient());
                            activity.webAppInterface = activity.new WebAppInterface(activity);
                            // Page JavaScript reaches webAppInterface as the global object named
                            // Android.
                            activity.webView.addJavascriptInterface(activity.webAppInterface, "Android");
                            WebSettings settings = activity.webView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setUserAgentString(activity.getString(R.string.app_user_agent));
                            // Pages loaded from file URLs get no cross-origin or universal access,
                            // while plain file and content access stay enabled.
                            settings.setAllowFileAccessFromFileURLs(false);
                            settings.setAllowUniversalAccessFromFileURLs(false);
                            settings.setAllowFileAccess(true);
                            settings.setAllowContentAccess(true);
                            settings.setAppCachePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
                            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                            settings.setDatabaseEnabled(true);
                            settings.setDomStorageEnabled(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setPluginState(WebSettings.PluginState.ON);
                            // Per-WebView third-party cookie control exists from Lollipop on;
                            // older versions only switch cookies on in general.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                CookieManager.getInstance().setAcceptThirdPartyCookies(activity.webView, true);
                            } else {
                                CookieManager.getInstance().setAcceptCookie(true);
                            }
                            activity.webView.setWebChromeClient(new AppChromeClient(activity));
                            activity.webView.setDownloadListener(new DownloadStartListener(activity));
                            return;
                        }
                        // Reached only if the callback manager is not a b2.d_2.
                        throw new m_2("Unexpected CallbackManager, please use the provided Factory.");
                    } else if (i == 1) {
                        // Code "1" shows the server's message in the alert below.
                        message = authErrorResult.message;
                    } else if (i == 2) {
                        // Code "2" starts the in-app update check; the message becomes the update
                        // dialog's text, with a default text when it is null or empty.
                        String updateMessage = authErrorResult.message;
                        UpdateHelper updateHelper = UpdateHelper.getInstance();
                        UpdateDialogHandler updateDialogHandler = new UpdateDialogHandler(activity, updateMessage, 0);
                        Context context = updateHelper.context;
                        k1.a_2 component;
                        // The shared o4.d_2.a component is created once, under a class lock, from
                        // the application context when there is one.
                        synchronized (o4.d_2.class) {
                            if (o4.d_2.a == null) {
                                Context applicationContext = context.getApplicationContext();
                                if (applicationContext != null) {
                                    context = applicationContext;
                                }
                                o4.d_2.a = new k1.a_2(new g4_2(context, 1));
                            }
                            // The update manager's b() task then gets a MultiCallback that either
                            // starts the update or reports FALSE, which shows the update dialog,
                            // and a TokenCallback is attached through d().
                            component = o4.d_2.a;
                        }
                        (updateHelper.updateManager = (o4.b_2) component.g.a()).b()
                                .f(new MultiCallback(updateHelper, updateDialogHandler))
                                .d(new TokenCallback(updateDialogHandler, 10));
                        return;
                    } else {
                        message = activity.getString(R.string.error_occurred);
                    }
                } else {
                    message = activity.getString(R.string.error_occurred);
                }
                // Reached for code "1", unknown codes and results that are not an AuthErrorResult;
                // codes "0" and "2" return earlier.
                activity.showAlert(message);
                return;
            case 2:
                Objects.requireNonNull(activity);
                // A null result is passed on as null; any other object must be an AuthResult.
                if (obj != null) {
                    authResult = (AuthResult) obj;
                }
                activity.handleLoginResult(authResult);
                return;
            case 3:
                Objects.requireNonNull(activity);
                if (obj != null) {
                    authResult = (AuthResult) obj;
                }
                activity.handleLoginResult(authResult);
                return;
            case 4:
                Objects.requireNonNull(activity);
                // A null token becomes the empty string, which skips both send branches.
                String token = obj != null ? obj.toString() : "";
                String savedFcmToken = SessionManager.getInstance().getFcmToken();
                SessionManager session = SessionManager.getInstance();
                session.loadPreferences();
                boolean registered = session.preferences.getBoolean("key_fcm_token_regist_01", false);
                String userToken = SessionManager.getInstance().getUserToken();
                // Not yet registered: the token is saved and sent only when a user token exists,
                // and savedFcmToken is updated so the next check sees no change. Example:
                // unregistered, token "t1", user token set, so t1 is sent once, not twice.
                if (!registered && !token.isEmpty() && userToken != null && !userToken.isEmpty()) {
                    SessionManager.getInstance().setFcmToken(token);
                    activity.sendFcmToken(null);
                    savedFcmToken = token;
                }
                // Already registered: a token is sent again only when it differs from the saved
                // one.
                if (registered && !token.isEmpty() && savedFcmToken != null && !token.equals(savedFcmToken)) {
                    SessionManager.getInstance().setFcmToken(token);
                    activity.sendFcmToken(null);
                }
                // The app URL is loaded whether or not a token was sent; the user agent is reset
                // first if it differs from the configured string.
                String url = activity.buildAppUrl();
                String userAgentString = activity.webView.getSettings().getUserAgentString();
                String userAgent = activity.getString(R.string.app_user_agent);
                if (!userAgentString.equals(userAgent)) {
                    activity.webView.getSettings().setUserAgentString(userAgent);
                }
                activity.webView.loadUrl(url);
                return;
            case 5:
                activity.checkAppVersion();
                return;
            case 6:
                Objects.requireNonNull(activity);
                // A TokenResult starts a messaging token fetch handled by MultiCallback mode 0,
                // which stores the app token and sends the messaging token; any other result only
                // hides the logo.
                if (obj instanceof TokenResult) {
                    MessagingService.fetchToken(new MultiCallback(activity, obj));
                    return;
                } else {
                    activity.logoView.setVisibility(View.GONE);
                    return;
                }
            case 7:
                Objects.requireNonNull(activity);
                // obj must be a non-null Boolean; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    SessionManager sessionManager = SessionManager.getInstance();
                    // Opens the preferences file if it was not yet loaded, then clears every
                    // stored entry before the app URL is reloaded.
                    if (sessionManager.preferences == null) {
                        Context appContext = sessionManager.context;
                        if (appContext != null) {
                            sessionManager.preferences = appContext.getSharedPreferences("clickmed_1234", Context.MODE_PRIVATE);
                        }
                    }
                    SharedPreferences preferences = sessionManager.preferences;
                    if (preferences != null) {
                        preferences.edit().clear().apply();
                    }
                    activity.webView.loadUrl(activity.buildAppUrl());
                    return;
                }
                return;
            default:
                // Any mode outside 1 to 7 lands here, including mode 8, which
                // UpdateDialogHandler's update button runs through ActionClickListener. The
                // market: URI is tried first, falling back to the https listing when no app
                // handles it.
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException ex) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
