package app.resources;

import android.content.res.Resources;

import e7.n_2;

public final class ResourceNames {
    /**
     * With no Resources, the id is returned as hex, e.g. 0x7f010001 becomes "#7f010001".
     */
    public static final String getResourceName(Resources r, int resourceId) {
        if (r == null) {
            StringBuilder hexBuilder = android.support.v4.media.b_2.a("#");
            hexBuilder.append(Integer.toHexString(resourceId));
            return hexBuilder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            String resPackage = "";

            String resType;
            // Package id 0x7f is the app's own package, which is left out
            if ((resourceId >>> 24 & 255) != 127) {
                resPackage = r.getResourcePackageName(resourceId);
                n_2.e(resPackage, "r.getResourcePackageName(resourceId)");
                resType = ":";
            } else {
                resType = "";
            }

            String resName = r.getResourceTypeName(resourceId);
            String resString = r.getResourceEntryName(resourceId);
            // Reserves room for "@", the package, the separator, the type, "/" and the name.
            builder.ensureCapacity(resPackage.length() + 1 + resType.length() + resName.length() + 1 + resString.length());
            // An app resource gives e.g. "@string/title"; any other package gives
            // "@android:string/title".
            builder.append("@").append(resPackage).append(resType).append(resName).append("/").append(resString);
            String result = builder.toString();
            n_2.e(result, "sb.toString()");
            return result;
        }
    }
}
