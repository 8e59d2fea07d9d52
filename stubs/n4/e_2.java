// Stand-in for the task library's failure listener.
package n4;

public interface e_2 {
    void g(Exception exception);
}
