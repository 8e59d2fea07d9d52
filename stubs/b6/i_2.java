// Stand-in for the push service's message handling service.
package b6;

import android.content.Intent;

public abstract class i_2 {
    // Handles the intent.
    public abstract void a(Intent intent);
}
