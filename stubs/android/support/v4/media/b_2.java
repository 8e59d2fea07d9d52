// Stand-in for the string builder helper.
package android.support.v4.media;

public final class b_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
