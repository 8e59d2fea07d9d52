package signin;

import common.ResultCallback;

/**
 * Google sign-in: the client and the callback that receives the AuthResult (null on failure).
 */
public final class SignInClient {
    /**
     * Public and replaceable; only the latest receiver is kept.
     */
    public ResultCallback callback;
    public h3.a_2 googleClient;
}
