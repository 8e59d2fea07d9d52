// Stand-in for the continuation that passes a task's result on.
package j1;

public final class d_2 {
    public static final n4.a_2 p = task -> task.k();
}
