// Stand-in for the Google library's tagged logger.
package r3;

public final class a_2 {
    public final String a;

    public a_2(String tag) {
        a = tag;
    }
}
