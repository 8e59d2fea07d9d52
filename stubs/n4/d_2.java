// Stand-in for the task library's completion listener.
package n4;

public interface d_2 {
    void f(i_2 task);
}
