// Stand-in for the file provider that gives content:// Uris for files.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileProvider {
    private final String authority;

    private FileProvider(String authority) {
        this.authority = authority;
    }

    public static FileProvider a(Context context, String authority, int flags) {
        return new FileProvider(authority);
    }

    // content://<authority>/<file path>
    public Uri b(File file) {
        // Any file maps here, by its full path; FileProvider throws for files outside its
        // configured roots.
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
