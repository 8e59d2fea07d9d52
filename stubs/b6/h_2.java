// Stand-in for the push service's executors.
package b6;

import java.util.concurrent.Executor;

public final class h_2 {
    // Runs on the calling thread.
    public static final Executor p = Runnable::run;
}
