/*
 * Does arithmetic on packed ARGB color ints: blends two colors channel by channel, replaces or
 * scales alpha, and formats a color through a decoded format pattern. withAlpha is applyAlpha with
 * absolute set.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils2 {

    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ceil) {
        // Each channel is c1 + (int)(t * (c2 - c1)) with t clamped to 0..1, truncating toward
        // zero. For example, red 100 to 200 at 0.25 gives 125. A t of 0 gives color1, and 1 gives
        // color2.
        float clamp = CommonUtils.clamp(ceil, 0.0f, 1.0f);
        int alpha1 = Color.alpha(color1);
        int alpha = alpha1 + ((int) (clamp * (Color.alpha(color2) - alpha1)));
        int red = Color.red(color1);
        int red2 = red + ((int) (clamp * (Color.red(color2) - red)));
        int green = Color.green(color1);
        int green2 = green + ((int) (clamp * (Color.green(color2) - green)));
        int blue = Color.blue(color1);
        return Color.argb(alpha, red2, green2, ((int) (clamp * (Color.blue(color2) - blue))) + blue);
    }

    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), Integer.valueOf(color));
    }

    // With absolute set, alpha becomes alphaMod * 255; otherwise the existing alpha is scaled.
    public static int applyAlpha(@ColorInt int color, float alphaMod, boolean absolute) {
        int origAlpha;
        int baseAlpha = 255;
        // The mask keeps the low 24 RGB bits so the new alpha can be ORed into the top byte. For
        // example, absolute with alphaMod 0.5 gives (int) 127.5 = 127.
        int baseRgb = color & 16777215;
        if (!absolute) {
            // The mask is needed because >> is arithmetic: without it, colors whose alpha is 128
            // or more would sign-extend.
            baseAlpha = 255 & (color >> 24);
        }
        origAlpha = (int) (((float) baseAlpha) * alphaMod);
        return (origAlpha << 24) | baseRgb;
    }
}
