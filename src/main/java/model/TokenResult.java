package model;

/**
 * The user token issued at login and the URL to open next.
 */
public class TokenResult {
    public final String token;
    public final String url;

    /**
     * Both values are fixed once built; either may be null as passed.
     */
    public TokenResult(String token, String url) {
        this.token = token;
        this.url = url;
    }
}
