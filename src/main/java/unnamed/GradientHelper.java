/*
 * Paint helpers for gradient shaders and for drawing text centred on a square canvas. Both shader
 * setters also turn on anti-aliasing. The linear setter without a colour array falls back to
 * COLORS. The sweep setter is static and has an instance wrapper, applySweepGradient.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public class GradientHelper {
    /**
     * This array is public and not final, so changing it affects every later call to the linear
     * setter that uses the defaults.
     */
    public static int[] COLORS = new int[]{Color.parseColor("#fb0000"), Color.parseColor("#fbf400"), Color.parseColor("#00FF00")};

    public static void setSweepGradient(Paint paint, float x, float y, int start, int end) {
        // With two colours, the sweep runs from start to end around the point (x, y).
        Shader shader = new SweepGradient(x, y, start, end);
        paint.setShader(shader);
        paint.setAntiAlias(true);
    }

    public void drawCenteredText(Canvas canvas, String text, int color, int textSize, int canvasSize) {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Centres the measured text bounds. With canvasSize 200 and bounds 80 wide and 20 tall, x
        // = 60 and y = 110. Subtracting bounds.left and bounds.bottom then places the visible
        // glyphs, not the text origin, in the centre.
        float x = (canvasSize / 2.0f) - (bounds.width() / 2.0f);
        float y = (canvasSize / 2.0f) + (bounds.height() / 2.0f);
        canvas.drawText(text, x - bounds.left, y - bounds.bottom, textPaint);
    }

    public void setLinearGradient(Paint paint, float x1, float y1, float x2, float y2) {
        setLinearGradient(paint, x1, y1, x2, y2, COLORS);
    }

    public void setLinearGradient(Paint paint, float x1, float y1, float x2, float y2, int[] colors) {
        // Null positions spread the colours evenly along the line. CLAMP extends the end colours
        // beyond it.
        Shader shader = new LinearGradient(x1, y1, x2, y2, colors, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
    }

    public void applySweepGradient(Paint borderPaint, float x, float y, int start, int end) {
        setSweepGradient(borderPaint, x, y, start, end);
    }
}
