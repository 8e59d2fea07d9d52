// Stand-in for the Google API library's checked exception for a failed status.
package m3;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public a_2(Status status) {
        // With no message this gives only the code; the library's exception still appends ": ".
        super(status.a + (status.b == null ? "" : ": " + status.b));
    }
}
