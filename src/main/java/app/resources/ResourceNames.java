/*
 * Turns a resource id into a readable reference, "@type/entry" or "@package:type/entry", or "#"
 * plus the hex id when no Resources is given. For example, 0x7f080012 with a null r gives
 * "#7f080012".
 */
package app.resources;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceNames {
    public static final String getResourceName(Resources r, int resourceId) {
        if (r == null) {
            StringBuilder hexBuilder = new StringBuilder("#");
            hexBuilder.append(Integer.toHexString(resourceId));
            return hexBuilder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            String resPackage = "";

            String separator;
            // Package id 0x7f is the app's own package, which is left out
            if ((resourceId >>> 24 & 255) != 127) {
                resPackage = r.getResourcePackageName(resourceId);
                Intrinsics.checkNotNullExpressionValue(resPackage, "r.getResourcePackageName(resourceId)");
                separator = ":";
            } else {
                separator = "";
            }

            // For an id that does not exist, these lookups throw Resources.NotFoundException.
            String typeName = r.getResourceTypeName(resourceId);
            String entryName = r.getResourceEntryName(resourceId);
            // The size is reserved up front; the two "+ 1" terms count "@" and "/".
            builder.ensureCapacity(resPackage.length() + 1 + separator.length() + typeName.length() + 1 + entryName.length());
            builder.append("@").append(resPackage).append(separator).append(typeName).append("/").append(entryName);
            String result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        }
    }
}
