// Stand-in for the app store's update info: availability and the update's intent.
package o4;

import android.content.Intent;

public class a_2 {
    // 1 = no update, 2 = update available, 3 = an update started by the app is under way.
    public final int a;
    // The update type (1 = immediate) the intent is allowed for.
    public final int type;
    public final Intent intent;

    public a_2(int a, int type, Intent intent) {
        this.a = a;
        this.type = type;
        this.intent = intent;
    }

    // The intent that starts an update of the options' type, or null when that type isn't allowed.
    public Intent a(c_2 options) {
        // Allows one type only; the library's info can allow both update types.
        return options.a == type ? intent : null;
    }
}
