// Stand-in for the Google sign-in library's sign-in options.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {
    public static final Scope y = new Scope("openid");
    public static final Scope z = new Scope("email");
    public static final Scope A = new Scope("basic");
    public static final Scope B = new Scope("full");
    // The default options: the openid scope only.
    public static final GoogleSignInOptions w = new GoogleSignInOptions(3, new ArrayList<>(List.of(y)), null,
            false, false, false, null, null, new HashMap<>(), null);
    public final ArrayList<Scope> n;
    public final Account o;
    public final String s;
    public final String t;
    public final List<Map.Entry<?, ?>> u;
    public final String v;

    /**
     * The version and the three request flags are ignored here. The library's GoogleSignInOptions
     * keeps the id-token, server-auth-code and force-refresh flags.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<?, ?> extensions, String logSessionId) {
        n = scopes;
        o = account;
        s = serverClientId;
        t = hostedDomain;
        u = new ArrayList<>(extensions.entrySet());
        v = logSessionId;
    }

    // The extensions list back to a map.
    public static Map<Object, Object> l(List<Map.Entry<?, ?>> extensions) {
        Map<Object, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : extensions) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
