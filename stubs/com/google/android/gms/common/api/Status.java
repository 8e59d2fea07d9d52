// Stand-in for the Google API library's result status.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status r = new Status(0, null);
    public static final Status t = new Status(8, null);
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int a;
    public final String b;

    public Status(int code, String message) {
        a = code;
        b = message;
    }

    // Success.
    public boolean i() {
        return a <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the code and message are parcelled. The library's Status also carries a resolution
     * PendingIntent, which this stub has no field for.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
    }
}
