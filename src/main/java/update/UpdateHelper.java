package update;

import android.app.Activity;
import android.content.Context;

// The in-app update: the app store's update manager and the start of an update.
public final class UpdateHelper {
    // Request code of the update flow.
    public static final int REQUEST_CODE = 200;
    private static UpdateHelper instance;
    // The activity that starts update flows.
    public Context context;
    public o4.b_2 updateManager;
    // The install-state listener registered with the manager, if any.
    public Object installListener;

    /**
     * Created on first use; synchronized so two first calls share one instance.
     */
    public static synchronized UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    // Starts an immediate update.
    public void startUpdate(o4.a_2 updateInfo) {
        // The cast throws unless context is an Activity. The outcome returns under REQUEST_CODE
        // 200.
        updateManager.d(updateInfo, (Activity) context, o4.c_2.c(1), REQUEST_CODE);
    }
}
