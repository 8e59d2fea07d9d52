// Stand-in for the Google sign-in library's shared logger holder.
package i3;

public final class k_2 {
    public static final r3.a_2 a = new r3.a_2("GoogleSignInStandIn");
}
