/*
 * Paints a TextView's text with a two-colour linear gradient by putting a shader on its paint and
 * then redrawing; a null view is ignored.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextStyleHelper {

    public static void applyGradientColor(TextView textView, String startColor, String endColor) {
        if (textView == null) {
            return;
        }
        // Width is measured from the current text, so the gradient must be reapplied after the
        // text changes. It runs diagonally from (0,0) to (width, text size), and CLAMP repeats the
        // end colours beyond that box.
        float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
        LinearGradient gradient = new LinearGradient(0, 0, width, textView.getTextSize(),
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
