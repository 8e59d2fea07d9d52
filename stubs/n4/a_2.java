// Stand-in for the task library's continuation.
package n4;

public interface a_2 {
    Object e(i_2 task);
}
