// Stand-in for the app store library's holder of its one update component.
package o4;

public class d_2 {
    public static k1.a_2 a;
}
