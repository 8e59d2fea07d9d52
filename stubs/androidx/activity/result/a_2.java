// Stand-in for an activity result.
package androidx.activity.result;

public final class a_2 {
}
