// Stand-in for the app store library's update component: provides the update manager.
package k1;

public class a_2 {
    public final p4.d_2 g;

    public a_2(e4.g4_2 module) {
        g = new p4.d_2(() -> new o4.b_2(module.a));
    }
}
