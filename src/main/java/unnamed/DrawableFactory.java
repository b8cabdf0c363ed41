/*
 * Builds a GradientDrawable with the same radius on all four corners. It is either filled with the
 * given color and has no stroke, or transparent with an outline in that color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isFilled, int strokeWeight) {
        long startTime = System.currentTimeMillis();
        float cornerRadius = ((float)radius);
        // setCornerRadii takes eight values, an x and a y radius for each corner, so repeating one
        // value gives uniform rounded corners.
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor((isFilled ? color : 0));
        // A filled shape forces the stroke width to 0. For example, isFilled true with
        // strokeWeight 4 gives a solid fill and no outline, while unfilled keeps the width of 4
        // over a fill of 0.
        strokeWeight = (isFilled ? 0 : strokeWeight);

        drawable.setStroke(strokeWeight, color);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948059185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
