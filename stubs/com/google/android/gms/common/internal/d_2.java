// Stand-in for the Google library's argument checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class d_2 {
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("The text must not be empty");
        }
        return value;
    }

    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
