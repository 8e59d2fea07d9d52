// Stand-in for the Google sign-in library's signed-in account, as the provider hands it back.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(),
                    in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
    // o id token, p email, q display name, r photo, s server auth code, w given name, x family name.
    public final String o, p, q, s, w, x;
    public final Uri r;

    public GoogleSignInAccount(String idToken, String email, String displayName, Uri photo,
            String serverAuthCode, String givenName, String familyName) {
        o = idToken;
        p = email;
        q = displayName;
        r = photo;
        s = serverAuthCode;
        w = givenName;
        x = familyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(o);
        dest.writeString(p);
        dest.writeString(q);
        dest.writeParcelable(r, flags);
        dest.writeString(s);
        dest.writeString(w);
        dest.writeString(x);
    }
}
