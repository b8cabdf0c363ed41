/*
 * Styles TextView text in two ways. One wraps regex matches in HTML built around markupTag and
 * renders it through Html.fromHtml. The other paints the glyphs with a vertical color gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

/**
 * 文字高亮设置 标注正则匹配的关键字段
 */
public class TextViewStyler {

    public static String markupTag = li1ilIl.li1llI1ll(new byte[]{},
            new byte[]{});

    /**
     * The replacement text is built from regTxt itself, so each match is shown as regTxt.
     * markupTag is a public static value, so changing it affects every later call.
     */
    public static void highlightMatches(String regTxt,String rawTxt,TextView textView){
        textView.setText(Html.fromHtml(rawTxt.replaceAll(regTxt,li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{}) + markupTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + regTxt + li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{}))));
    }

    public static void applyGradientColor(TextView textview, String startColor, String endColor){
        // The gradient spans from y 0 to the text size and clamps beyond it. parseColor throws on
        // an unrecognized color string.
        Shader shader = new LinearGradient(0,0,0,textview.getPaint().getTextSize(),Color.parseColor(startColor),Color.parseColor(endColor),Shader.TileMode.CLAMP);
        textview.getPaint().setShader(shader);
        textview.invalidate();
    }

}
