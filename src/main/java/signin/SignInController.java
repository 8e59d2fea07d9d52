package signin;

import common.ResultCallback;

/**
 * Facebook login: the callback manager and the callback that receives the AuthResult (null on
 * failure).
 */
public final class SignInController {
    /**
     * SignInCallbackAdapter skips delivery while this is null.
     */
    public ResultCallback callback;
    public n1.i_2 facebookCallbackManager;
}
