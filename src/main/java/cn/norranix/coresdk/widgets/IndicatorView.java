/*
 * Draws a row of rounded bars: the bar at currentIndex is drawn in selectColor at indicatorWidth,
 * and the others are drawn in normalColor with widths that grow toward the selected bar from both
 * ends. onMeasure works out the unselected widths, their average spacing and contentWidth, and may
 * stretch indicatorPadding to fill the width. It then sets startX and the vertical band of
 * indicatorRect, which onDraw depends on. The setters clamp their input and redraw, and
 * setIndicatorCount also requests layout because every measured value depends on the count.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import androidx.core.content.ContextCompat;

public class IndicatorView extends View  {
    /**
     * The selected width plus the sum of the unselected widths, without the gaps between bars.
     */
    public float contentWidth;
    public float offset;
    /**
     * The average unselected bar width; onDraw multiplies it by the bar count on each side.
     */
    public float spacing;
    public int currentIndex;
    public int indicatorCount;
    public float indicatorHeight;
    public float indicatorWidth;
    public int normalColor;
    /**
     * The gap between neighbouring bars; onMeasure overwrites it when equalPadding is set.
     */
    public float indicatorPadding;
    public int selectColor;
    /**
     * The left edge of the whole row, chosen so that the row is centered.
     */
    public float startX;
    public boolean equalPadding;

    public final Paint paint  = new Paint();
    /**
     * Reused for every bar; onMeasure sets its top and bottom, and onDraw sets left and right per
     * bar.
     */
    public final RectF indicatorRect = new RectF();

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        currentIndex = attributes.getInt(R.styleable.IndicatorView_iv_current_index, 0);
        indicatorCount = attributes.getInt(R.styleable.IndicatorView_iv_indicator_count, 0);
        selectColor = attributes.getColor(R.styleable.IndicatorView_iv_select_color,
                ContextCompat.getColor(context,R.color.colorAccent));
        normalColor = attributes.getColor(R.styleable.IndicatorView_iv_normal_color,
                0xFFBCBCBC);
        indicatorWidth = attributes.getDimension(R.styleable.IndicatorView_iv_max_indicator_width,
                KotlinExpansionKt.dpToPx(10f));
        indicatorHeight = attributes.getDimension(R.styleable.IndicatorView_iv_indicator_height,
                KotlinExpansionKt.dpToPx(3f));
        indicatorPadding = attributes.getDimension(R.styleable.IndicatorView_iv_indicator_padding,
                KotlinExpansionKt.dpToPx(4f));
        equalPadding = attributes.getBoolean(R.styleable.IndicatorView_iv_equal_padding,
                false);
        attributes.recycle();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount <= 0) return;
        int leftCount,rightCount;
        leftCount = currentIndex;
        rightCount = indicatorCount-currentIndex-1;
        float leftSpaces = spacing*leftCount;
        float rightSpaces = spacing*rightCount;
        // With startX 0, spacing 8, padding 4 and currentIndex 2, the selected bar starts at 0 +
        // 16 + 8 = 24.
        float selectLeft = startX + leftSpaces + leftCount*indicatorPadding ;
        indicatorRect.left = selectLeft;
        indicatorRect.right = selectLeft + indicatorWidth;
        paint.setColor(selectColor);
        canvas.drawRoundRect(indicatorRect,indicatorHeight/2,
                indicatorHeight/2,paint);
        paint.setColor(normalColor);
        // 左边不等宽
        int no = 0;
        // no is 1 + 2 + … + leftCount, so widths proportional to 1..leftCount add up to
        // leftSpaces; with leftCount 3 and leftSpaces 24 they are 4, 8 and 12, so bars widen
        // toward the selection.
        for (int i=1; i<=leftCount; i++) no+=i;
        float tempLeft = startX;
        for (int i=0; i<leftCount; i++) {
            float gap = leftSpaces/no*(i+1);
            // A bar is never narrower than it is tall, so its rounded ends still meet.
            if (gap < indicatorHeight) gap = indicatorHeight;
            if (i==leftCount-1) {
                // The bar next to the selection takes whatever width ends it exactly one padding
                // before the selected bar, which absorbs any widening from the minimum.
                gap = selectLeft-indicatorPadding-tempLeft;
            }
            indicatorRect.left = tempLeft;
            indicatorRect.right = tempLeft + gap;
            canvas.drawRoundRect(
                    indicatorRect,indicatorHeight/2,
                    indicatorHeight/2,paint);
            tempLeft += (gap+indicatorPadding);
        }

        // 右边不等宽
        no=0;
        for (int i=1; i<=rightCount; i++) no+=i;
        float selectRight = selectLeft + indicatorWidth;
        // The right side is drawn inward from the far end, so the first bar drawn, the narrowest,
        // sits at the outer edge.
        float tempRight = selectRight+rightSpaces+rightCount*indicatorPadding;
        for (int i=0; i<rightCount; i++) {
            float gap = rightSpaces/no*(i+1);
            if (gap < indicatorHeight) gap = indicatorHeight;
            if (i==rightCount-1) {
                // The bar next to the selection fills the rest, so it starts one padding after the
                // selected bar.
                gap = tempRight-indicatorPadding-selectRight;
            }
            indicatorRect.right = tempRight;
            indicatorRect.left = tempRight-gap;
            canvas.drawRoundRect(
                    indicatorRect,indicatorHeight/2,
                    indicatorHeight/2,paint);
            tempRight -= (gap+indicatorPadding);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width,height;

        // The unselected widths are indicatorWidth / count × (i + 1) for the count − 1 bars; with
        // width 30 and count 3 they are 10 and 20, giving spacing 15 and contentWidth 60.
        float total = 0;
        spacing = 0;
        if (indicatorCount > 1) {
            for (int i=0; i<indicatorCount-1; i++) {
                float gap = indicatorWidth/indicatorCount*(i+1);
                if (gap < indicatorHeight) gap = indicatorHeight;
                total += gap;
            }
            spacing = total / (indicatorCount - 1);
        }
        contentWidth = indicatorWidth + total;
        // Under AT_MOST the bars touch; otherwise the free width is shared between the gaps, so
        // widthSize 120, contentWidth 60 and count 3 give a padding of 30, and a negative result
        // becomes 0.
        if (equalPadding) {
            if (widthMode == MeasureSpec.AT_MOST) {
                indicatorPadding = 0f;
            } else {
                if (indicatorCount>1){
                    indicatorPadding = (widthSize-contentWidth)/(indicatorCount-1);
                } else {
                    indicatorPadding = 0f;
                }
                if (indicatorPadding < 0f) indicatorPadding = 0f;
            }
        }

        // If either side wraps content, the size is the bars plus their gaps and indicatorHeight,
        // while an EXACTLY side keeps its spec size.
        if (widthMode == MeasureSpec.AT_MOST || heightMode==MeasureSpec.AT_MOST) {
            width = (int) (contentWidth + indicatorPadding * (indicatorCount - 1));
            height = (int) indicatorHeight;
            if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
            }
            setMeasuredDimension(width,height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Centers the row; a measured width of 200 and a row of 68 give startX 66. The bar band is
        // centered vertically.
        startX = getMeasuredWidth()/2f-(contentWidth+indicatorPadding*(indicatorCount-1))/2f;
        indicatorRect.top = getMeasuredHeight()/2f-indicatorHeight/2f;
        indicatorRect.bottom = indicatorRect.top+indicatorHeight;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        if (currentIndex< 0) {
            this.currentIndex = 0;
        }
        // The index is clamped into 0..count−1 before redrawing.
        if (this.currentIndex >= indicatorCount) {
            this.currentIndex = indicatorCount-1;
        }
        invalidate();
    }

    public void setCurrentIndexOffset(float offset) {
        this.offset = offset;
        if (offset<0) {
            this.offset = 0;
        }
        if (this.offset >= indicatorCount) {
            this.offset = indicatorCount-1;
        }
        invalidate();
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
        // An index beyond the new count returns to the first bar; the layout request makes
        // onMeasure recompute spacing, contentWidth and startX.
        if (currentIndex>=indicatorCount) {
            currentIndex = 0;
        }
        requestLayout();
        invalidate();
    }
}
