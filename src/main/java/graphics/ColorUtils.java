/*
 * Colour helpers: alpha compositing of two ARGB ints, and conversion of CIE XYZ values in the
 * 0–100 range to a clamped sRGB colour.
 */
package graphics;

import android.graphics.Color;

public final class ColorUtils {

    public static final int NONE = 0;
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    public static int blendChannel(int c1, int a1, int c2, int a2, int a) {
        // An output alpha of zero returns 0 directly, which avoids dividing by zero below.
        if (a == NONE) {
            return NONE;
        } else {
            // Integer "over" blend: the foreground is weighted by a1, the background by
            // a2·(255−a1)/255, and the sum is divided by the output alpha. For example, red 255 at
            // alpha 128 over red 0 at alpha 255 with a = 255 gives 255·255·128/(255·255) = 128.
            return ((255 - a1) * (c2 * a2) + c1 * 255 * a1) / (a * 255);
        }
    }

    /**
     * Values below lowerLimit become lowerLimit and values above upperLimit become upperLimit. The
     * method does not check that the limits are ordered.
     */
    public static int clamp(int value, int lowerLimit, int upperLimit) {
        return value < lowerLimit ? lowerLimit : Math.min(value, upperLimit);
    }

    public static int compositeColors(int fg, int bg) {
        int bgAlpha = Color.alpha(bg);
        int fgAlpha = Color.alpha(fg);
        // Output alpha for the "over" operator. For example, two alphas of 128 give 255 −
        // 127·127/255 = 255 − 63 = 192.
        int a = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        return Color.argb(a, blendChannel(Color.red(fg), fgAlpha, Color.red(bg), bgAlpha, a), blendChannel(Color.green(fg), fgAlpha, Color.green(bg), bgAlpha, a), blendChannel(Color.blue(fg), fgAlpha, Color.blue(bg), bgAlpha, a));
    }

    public static int xyzToRgb(double x, double y, double z) {
        // The standard sRGB D65 matrix maps XYZ to linear RGB, and dividing by 100 scales to 0–1.
        // The D65 white (95.047, 100, 108.883) gives about 1.0 per channel.
        double r = (x * 3.2406d + y * -1.5372d + -0.4986d * z) / 100.0d;
        double g = (x * -0.9689d + y * 1.8758d + 0.0415d * z) / 100.0d;
        double b = (x * 0.0557d + y * -0.204d + 1.057d * z) / 100.0d;
        // sRGB gamma encoding: values above 0.0031308 get 1.055·v^(1/2.4) − 0.055, and smaller
        // values are multiplied by 12.92.
        r = (r > 0.0031308d ? 1.055d * Math.pow(r, 0.4166666666666667d) - 0.055d : r * 12.92d);
        g = g > 0.0031308d ? 1.055d * Math.pow(g, 0.4166666666666667d) - 0.055d : g * 12.92d;
        b = b > 0.0031308d ? 1.055d * Math.pow(b, 0.4166666666666667d) - 0.055d : b * 12.92d;
        // Colours outside the gamut yield channels below 0 or above 1, so each rounded channel is
        // clamped to 0–255.
        return Color.rgb(clamp((int) Math.round(r * 255.0d), 0, 255), clamp((int) Math.round(g * 255.0d), 0, 255), clamp((int) Math.round(b * 255.0d), 0, 255));
    }
}
