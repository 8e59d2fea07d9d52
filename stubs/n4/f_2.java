// Stand-in for the task library's success listener.
package n4;

public interface f_2 {
    void i(Object result);
}
