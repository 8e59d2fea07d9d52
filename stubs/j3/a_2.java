// Stand-in for the Google library's status-to-exception helper.
package j3;

import com.google.android.gms.common.api.Status;

public final class a_2 {
    public static m3.a_2 a(Status status) {
        // Always a plain exception, even when the status has a resolution, which the library turns
        // into a resolvable one.
        return new m3.a_2(status);
    }
}
