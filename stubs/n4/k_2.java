// Stand-in for the task library's main-thread executor.
package n4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    // Always posts to the main thread, so a listener runs after the caller's current step.
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
