/*
 * Paints a rounded bubble with a soft gray edge shadow and an optional triangular arrow on one
 * side. draw fills an inset rounded body, strokes rings from the body edge out to the canvas edge
 * with falling alpha, then fills the arrow triangle. getArrowOffsets tells draw how far the body
 * shrinks on the arrow's side. Callers set the public fields before the next draw, and setAlpha
 * scales only the fill.
 */
package app.ui.drawable2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class ArrowBubbleDrawable extends Drawable {
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final RectF rect = new RectF();

    public int fillColor = Color.WHITE;
    public int strokeColor = Color.parseColor("#E7E7E7");
    public float cornerRadius;
    /**
     * Margin between the canvas edge and the body, 10 dp in pixels; the shadow rings fill it.
     */
    public final float padding = KotlinExpansionKt.dpToPx(10.0F);

    public boolean hasArrow;
    public int arrowGravity = Gravity.BOTTOM;
    public int arrowWidth;
    public int arrowHeight;
    /**
     * Fraction along the body's side where the arrow tip sits, measured from the body's left for
     * top or bottom arrows and from its top for side arrows; 0.5 centers it.
     */
    public float arrowPosition = 0.5f;

    /**
     * draw reapplies this because setting the fill color also resets the paint's alpha.
     */
    private int fillAlpha = 255;

    public ArrowBubbleDrawable() {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
    }


    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        fillPaint.setColor(fillColor);
        // Scales the color's own alpha by fillAlpha: a color with alpha 255 and fillAlpha 128
        // gives 255*128/255 = 128.
        fillPaint.setAlpha(Color.alpha(fillColor) * fillAlpha / 255);
        strokePaint.setColor(strokeColor);

        float[] arrowOffset = this.getArrowOffsets();

        // The body is inset by padding on each side plus arrowHeight on the arrow's side: with
        // w=200, padding 30 and a bottom arrow 20 high, right is 170 and bottom is h-50.
        float left = padding + arrowOffset[0];
        float top = padding + arrowOffset[1];
        float right = w - (padding + arrowOffset[2]);
        float bottom = h - (padding + arrowOffset[3]);

        float width = right - left;
        float height = bottom - top;
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);

        // Ring i is inset i pixels (plus the arrow offset), running from the body edge at
        // i=padding out to the canvas edge at i=0.
        for (int i = (int) padding; i >= 0; --i) {
            // The divisor grows as i nears 0, so alpha falls faster than linearly toward the
            // outside. With padding 30: i=30 gives divisor 1.0 and alpha 150; i=15 fails the 0.5
            // test, passes the 0.4 test, and gives divisor 3.5 and alpha (int)(15/3.5/30*150)=21.
            double divisor = (double) i > padding * 0.9 ? 1.0 : ((double) i > padding * 0.8 ? 1.3 : ((double) i > padding * .7 ? 1.7 : ((double) i > padding * .6 ? 2.2 : ((double) i > padding * .5 ? 2.8 :
                    ((double) i > padding * 0.4 ? 3.5 : ((double) i > padding * 0.3 ? 4.3 : ((double) i > padding * 0.2 ? 5.2 : ((double) i > padding * 0.1 ? 6.2 : 6.3))))))));
            strokePaint.setAlpha((int) ((double) i / divisor / padding * 150)); // 边缘阴影

            rect.left = i + arrowOffset[0];
            rect.top = i + arrowOffset[1];
            rect.right = w - i - arrowOffset[2];
            rect.bottom = h - i - arrowOffset[3];
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);

            // draw arrow stroke
            if (hasArrow) {
                // Each ring also draws two lines from the arrow tip at depth i to the body edge,
                // spread wider by padding-i on each side, so the arrow gets the same fading
                // outline.
                switch (arrowGravity) {
                    case Gravity.TOP:
                        float x = left + width * arrowPosition;
                        canvas.drawLine(x, i, x - arrowWidth / 2f - (padding - i), padding + arrowHeight, strokePaint);
                        canvas.drawLine(x, i, x + arrowWidth / 2f + (padding - i), padding + arrowHeight, strokePaint);
                        break;
                    case Gravity.BOTTOM:
                        x = left + width * arrowPosition;
                        canvas.drawLine(x, h - i, x - arrowWidth / 2f - (padding - i), h - padding - arrowHeight, strokePaint);
                        canvas.drawLine(x, h - i, x + arrowWidth / 2f + (padding - i), h - padding - arrowHeight, strokePaint);
                        break;
                    case Gravity.START:
                    case Gravity.LEFT:
                        float y = top + height * arrowPosition;
                        canvas.drawLine(i, y, padding + arrowHeight, y - arrowWidth / 2f - (padding - i), strokePaint);
                        canvas.drawLine(i, y, padding + arrowHeight, y + arrowWidth / 2f + (padding - i), strokePaint);
                        break;
                    case Gravity.END:
                    case Gravity.RIGHT:
                        y = top + height * arrowPosition;
                        canvas.drawLine(w - i, y, w - padding - arrowHeight, y - arrowWidth / 2f - (padding - i), strokePaint);
                        canvas.drawLine(w - i, y, w - padding - arrowHeight, y + arrowWidth / 2f + (padding - i), strokePaint);
                        break;
                }
            }

        }
        // The arrow is filled last with the tip at the padding edge; its base lies one pixel
        // inside the body, so the two fills overlap.
        Path path = new Path();
        path.reset();
        switch (arrowGravity) {
            case Gravity.TOP:
                float x = left + width * arrowPosition;
                path.moveTo(x, padding);
                path.lineTo(x - arrowWidth / 2f, padding + arrowHeight + 1);
                path.lineTo(x + arrowWidth / 2f, padding + arrowHeight + 1);
                canvas.drawPath(path, fillPaint);
                break;
            case Gravity.BOTTOM:
                x = left + width * arrowPosition;
                path.moveTo(x, h - padding);
                path.lineTo(x - arrowWidth / 2f, h - padding - arrowHeight - 1);
                path.lineTo(x + arrowWidth / 2f, h - padding - arrowHeight - 1);
                canvas.drawPath(path, fillPaint);
                break;
            case Gravity.START:
            case Gravity.LEFT:
                float y = top + height * arrowPosition;
                path.moveTo(padding, y);
                path.lineTo(padding + arrowHeight + 1, y - arrowWidth / 2f);
                path.lineTo(padding + arrowHeight + 1, y + arrowWidth / 2f);
                canvas.drawPath(path, fillPaint);
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                y = top + height * arrowPosition;
                path.moveTo(w - padding, y);
                path.lineTo(w - padding - arrowHeight - 1, y - arrowWidth / 2f);
                path.lineTo(w - padding - arrowHeight - 1, y + arrowWidth / 2f);
                canvas.drawPath(path, fillPaint);
                break;
            // For any other gravity the path stays empty and nothing is drawn.
            default:
                canvas.drawPath(path, fillPaint);
                break;
        }
    }

    public final float[] getArrowOffsets() {
        // Without an arrow the body is padded evenly on every side.
        if (!hasArrow) return new float[]{0, 0, 0, 0};
        float l = 0f;
        float t = 0f;
        float r = 0f;
        float b = 0f;
        // Only the side named by arrowGravity gets arrowHeight, and any other gravity leaves all
        // four at zero.
        switch (arrowGravity) {
            case Gravity.LEFT:
            case Gravity.START:
                l = arrowHeight;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                r = arrowHeight;
                break;
            case Gravity.TOP:
                t = arrowHeight;
                break;
            case Gravity.BOTTOM:
                b = arrowHeight;
                break;
        }
        return new float[]{l, t, r, b};
    }

    @Override
    public void setAlpha(int i) {
        fillAlpha = i;
        fillPaint.setAlpha(Color.alpha(fillColor) * i / 255);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the shadow rings and the fill alpha leave pixels only partly
        // covered.
        return PixelFormat.TRANSLUCENT;
    }
}
