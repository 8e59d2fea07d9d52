package model;

/**
 * Outcome of a sign-in: the account details, or the error when it failed.
 */
public class AuthResult {
    public String authCode;
    public String password;
    public String idToken;
    public String email;
    public String name;
    public String firstName;
    public String lastName;
    public String loginType;
    public String progress;
    public String deviceId;
    public String error;
    public String accessToken;
    public String id;

    /**
     * Leaves every field null; each provider fills only what it has.
     */
    public AuthResult() {
    }

    /**
     * Only error is set, which marks a failed sign-in.
     */
    public AuthResult(String error) {
        this.error = error;
    }
}
