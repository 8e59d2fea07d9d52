// Stand-in for the Facebook access token, with the current one.
package n1;

public final class a_2 {
    public static final a_3 A = new a_3();
    private static a_2 current;
    public final String token;
    public final String userId;
    public final long expires;

    public a_2(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static a_2 a() {
        return current;
    }

    // Expired.
    public boolean c() {
        return System.currentTimeMillis() >= expires;
    }

    public static final class a_3 {
        public void d(a_2 token) {
            // Memory only; the Facebook SDK's token manager also caches and broadcasts it.
            current = token;
        }
    }
}
