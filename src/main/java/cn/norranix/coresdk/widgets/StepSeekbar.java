/*
 * Base for step seekbars. The constructor reads a string array named by the subclass's styleable
 * attribute. The measure, inset, mark and thumb helpers size and draw the bar around that array.
 * Subclasses lay out their line with lineInset in onSizeChanged, then call drawMarks and drawThumb
 * from onDraw with the line's left edge and the step spacing. All drawing uses one Paint, so each
 * helper sets the colour and style it needs.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

/**
 * What ProgressSeekbar and RangeSeekbar share: a bar of steps, one per text mark, its marks and its round thumbs.
 */
public abstract class StepSeekbar extends View {

    /**
     * Starts empty, so without the attribute the loops draw nothing and subclasses see length 0.
     */
    protected String[] textArray = new String[0];
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float thumbRadius = KotlinExpansionKt.dpToPx(10);
    protected final float lineHeight = KotlinExpansionKt.dpToPx(3);
    protected final int accentColor;

    protected StepSeekbar(Context context, AttributeSet attrs, int[] styleable, int textArrayAttr) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleable);
        // The id is taken before recycle, because a recycled TypedArray must not be read; 0 means
        // the attribute is absent.
        int textArrayId = attributes.getResourceId(textArrayAttr, 0);
        attributes.recycle();
        if (textArrayId != 0) {
            textArray = getResources().getStringArray(textArrayId);
        }
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setTextSize(KotlinExpansionKt.spToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the thumb's diameter and two font spacings. The marks' baseline sits one
        // spacing below the thumb, and the second spacing covers the text below it. With radius 30
        // px and spacing 40 px that is 140 px plus padding, and resolveSize lets a smaller or
        // exact parent spec win.
        int height = Math.round(thumbRadius * 2 + paint.getFontSpacing() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The end marks are centred on the line's ends, so the line leaves room for half of them.
     */
    protected float lineInset() {
        float widest = 0;
        for (String text : textArray) {
            // Example: marks 80 and 50 px wide with a 30 px thumb radius give an inset of 40. With
            // only short marks the radius wins, so the thumb is not clipped at the edge.
            widest = Math.max(widest, paint.measureText(text));
        }
        return Math.max(thumbRadius, widest / 2);
    }

    /**
     * Draws the marks under the line, those of the selected steps in the accent colour.
     */
    protected void drawMarks(Canvas canvas, float lineLeft, float centerY, float interval, int first, int last) {
        float textY = centerY + thumbRadius + paint.getFontSpacing();
        for (int i = 0; i < textArray.length; i++) {
            // Both bounds are inclusive. ProgressSeekbar passes one index twice to light a single
            // mark, and RangeSeekbar passes its two thumbs.
            paint.setColor(i >= first && i <= last ? accentColor : 0xFF999999);
            // With CENTER alignment, mark i is centred at lineLeft + i * interval; with an
            // interval of 100, mark 2 sits 200 px right of the line's start.
            canvas.drawText(textArray[i], lineLeft + i * interval, textY, paint);
        }
    }

    protected void drawThumb(Canvas canvas, float x, float centerY) {
        // Style and colour are set each time because the paint is shared with drawMarks and the
        // subclasses' line drawing.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, centerY, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineHeight / 2);
        paint.setColor(accentColor);
        // The ring radius is pulled in by half the stroke width (lineHeight / 4), so the ring's
        // outer edge lands on the filled circle's edge.
        canvas.drawCircle(x, centerY, thumbRadius - lineHeight / 4, paint);
    }
}
