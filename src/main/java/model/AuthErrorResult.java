package model;

/**
 * The app check's reply: its code and message.
 */
public class AuthErrorResult {
    public final String code;
    public final String message;

    /**
     * code is kept as text, so compare it with equals.
     */
    public AuthErrorResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
