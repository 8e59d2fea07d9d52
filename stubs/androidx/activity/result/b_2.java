// Stand-in for the activity result callback.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
