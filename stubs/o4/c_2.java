// Stand-in for the app store's update options.
package o4;

public class c_2 {
    // The update type: 1 = immediate.
    public final int a;

    private c_2(int a) {
        this.a = a;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
