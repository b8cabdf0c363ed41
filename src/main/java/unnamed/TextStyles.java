/*
 * Static helpers that restyle a TextView by changing its Paint directly: fake bold on or off, a
 * fill-and-stroke outline of a chosen width, or strike-through. The thin, light, medium and heavy
 * helpers delegate to applyStroke with widths 1, 2, 3 and 4, so clamping and style setup live in
 * one place.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyles {

    /**
     * Turns off only the fake-bold flag; a bold Typeface set on the view is not affected.
     */
    public static void clearBold(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            textView.getPaint().setFakeBoldText(false);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyMediumStroke(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            applyStroke(textView, 3);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyHeavyStroke(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            applyStroke(textView, 4);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 清除轮廓
     */
    public static void clearStroke(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            textView.getPaint().setStrokeWidth(0);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyStroke(TextView textView, int width) {

        long startTime = System.currentTimeMillis();
        {

            // Negative widths clamp to 0; for example, applyStroke(view, -2) ends with width 0,
            // the same as clearStroke.
            if (width < 0) {
                width = 0;
            }
            // FILL_AND_STROKE keeps the glyph fill and draws the outline around it, so the text
            // thickens by the stroke width in pixels.
            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            textView.getPaint().setStrokeWidth(width);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyLightStroke(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            applyStroke(textView, 2);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 添加删除线
     */
    public static void applyStrikeThrough(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            // setFlags replaces the whole flag set rather than adding to it, so flags set earlier,
            // including fake bold from applyBold, are cleared and only strike-through and
            // anti-alias remain.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * textView 加粗
     */
    public static void applyBold(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            // Fake bold is stored as a Paint flag, so a later applyStrikeThrough removes it.
            textView.getPaint().setFakeBoldText(true);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void applyThinStroke(TextView textView) {

        long startTime = System.currentTimeMillis();
        {

            applyStroke(textView, 1);

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058769L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
