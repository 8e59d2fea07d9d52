// Stand-in for the log line that requests and callbacks write.
package androidx.activity;

import android.util.Log;

public final class i_2 {
    // Levels below 3 log as debug, 3 and above as errors.
    public static void g(int level, String tag, String where, String message, Throwable error) {
        String line = where + ": " + message;
        if (level >= 3) {
            Log.e(tag, line, error);
        } else {
            Log.d(tag, line, error);
        }
    }
}
