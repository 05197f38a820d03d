/*
 * A ReplacementSpan that draws its covered text as a filled tag with centred text. getSize sets
 * the paint's text size to 11 dp and returns the tag width, which the layout uses to reserve
 * space. draw rebuilds the same bounds from the text, fills them, then draws the text centred.
 * draw sets no text size itself and measures with whatever size the paint already holds.
 */
package app.adapter.click;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagSpan extends ReplacementSpan {
    /**
     * Vertical bounds are fixed at 1 dp to 20 dp regardless of the font. The width is the measured
     * text plus 8 dp, giving 4 dp on each side once the text is centred. At 1x density a 30 px
     * text yields a 38 by 19 px tag.
     */
    public final Rect getTagBounds(String text, Paint paint) {
        int top = KotlinExpansionKt.dpToPx(1);
        int bottom = KotlinExpansionKt.dpToPx(20);
        int right = (int) paint.measureText(text) + KotlinExpansionKt.dpToPx(8);
        return new Rect(0, top, right, bottom);
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        String tagText = text.subSequence(start, end).toString();
        Rect bounds = getTagBounds(tagText, paint);

        int backgroundColor = 0xFFEDE1CE;
        paint.setColor(backgroundColor);
        canvas.drawRect(bounds, paint);

        int textColor = 0xFF94846A;
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Baseline worked example at 1x density: bounds top 1 and bottom 20, font top -12 and
        // bottom 3, gives (20 + 1 - 3 + 12) / 2 = 15, which centres the glyph box in the tag.
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        // (bounds.top + bounds.bottom) / 2: 文字层中线
        // (pfm.bottom + pfm.top) / 2: 文字层中线到 baseline 的距离
        float baseline = (bounds.bottom + bounds.top - pfm.bottom - pfm.top) / 2f;
        canvas.drawText(tagText, (float) bounds.centerX(), baseline, paint);
    }

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        String tagText = text.subSequence(start, end).toString();
        // The size is set before measuring so the returned width matches 11 dp text. fm is left
        // untouched, so the line height still comes from the surrounding text.
        paint.setTextSize(KotlinExpansionKt.dpToPx(11));
        Rect bounds = getTagBounds(tagText, paint);
        return bounds.width();
    }
}
