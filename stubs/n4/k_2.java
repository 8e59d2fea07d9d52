// Stand-in for the task library's main-thread executor.
package n4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    // Runs at once on the main thread, else posts to it.
    public static final Executor a = runnable -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    };
}
