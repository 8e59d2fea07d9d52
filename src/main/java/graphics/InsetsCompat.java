/*
 * Immutable left/top/right/bottom inset values with value-based equality. of() returns the shared
 * EMPTY instance for four zeros, and toInsets converts to android.graphics.Insets through the
 * nested InsetsApi29 helper, since Insets.of exists only from API 29.
 */
package graphics;

import android.graphics.Insets;

public final class InsetsCompat {

    public static final InsetsCompat EMPTY;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The constructor can still create other all-zero instances, so compare with equals rather
     * than ==.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new InsetsCompat(left, top, right, bottom);
    }

    public Insets toInsets() {
        return InsetsApi29.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && InsetsCompat.class == other.getClass()) {
            InsetsCompat insets = (InsetsCompat)other;
            if (bottom != insets.bottom) {
                return false;
            } else if (left != insets.left) {
                return false;
            } else if (right != insets.right) {
                return false;
            } else {
                return top == insets.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines fields in the order left, top, right, bottom with multiplier 31. For example,
        // (1, 2, 3, 4) gives 1 → 33 → 1026 → 31810, and equal insets always hash equally.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is "Insets", not the class name.
        sb.append("Insets{");
        sb.append("left=").append(left);
        sb.append(", top=").append(top);
        sb.append(", right=").append(right);
        sb.append(", bottom=").append(bottom);
        sb.append('}');
        return sb.toString();
    }

    static {
        // This runs during class initialisation, before any call to of(), so of() never returns a
        // null EMPTY.
        EMPTY = new InsetsCompat(0, 0, 0, 0);
    }

    public static class InsetsApi29 {

        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
