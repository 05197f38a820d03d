package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import app.seekbar.LeftThumbSnapRunnable;
import app.seekbar.RightThumbSnapRunnable;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

/**
 * A bar of steps, one per text mark, with two thumbs that select a range of steps. The thumbs stay
 * at least one step apart; a dragged thumb snaps to the nearest step when it is let go.
 */
public class RangeSeekbar extends View {

    public interface OnCursorChangeListener {
        /**
         * A thumb was let go on a step. Indexes are into the text array.
         */
        void onCursorChanged(int leftIndex, int rightIndex);
    }

    /** The bar from the first step to the last. */
    public final RectF lineRect = new RectF();
    /** The selected part: left is the left thumb's x, right the right thumb's x. */
    public final RectF rangeRect = new RectF();
    public final Scroller leftScroller;
    public final Scroller rightScroller;
    /** The distance between two steps. */
    public float intervalLength;
    public int leftIndex;
    public int rightIndex;

    private String[] textArray = new String[0];
    private OnCursorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius = KotlinExpansionKt.dpToPx(10);
    private final float lineHeight = KotlinExpansionKt.dpToPx(3);
    private final int accentColor;
    /** 1 while the left thumb is dragged, 2 for the right one, 0 otherwise. */
    private int draggedThumb;

    public RangeSeekbar(Context context) {
        this(context, null);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekbar);
        int textArrayId = attributes.getResourceId(R.styleable.RangeSeekbar_seekbar_text_array, 0);
        attributes.recycle();
        if (textArrayId != 0) {
            textArray = getResources().getStringArray(textArrayId);
        }
        rightIndex = Math.max(0, textArray.length - 1);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setTextSize(KotlinExpansionKt.spToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
        leftScroller = new Scroller(context);
        rightScroller = new Scroller(context);
    }

    public void setOnCursorChangeListener(OnCursorChangeListener listener) {
        this.listener = listener;
    }

    public String[] getTextArray() {
        return textArray;
    }

    public String getLeftCursorText() {
        return textArray.length == 0 ? "" : textArray[leftIndex];
    }

    public String getRightCursorText() {
        return textArray.length == 0 ? "" : textArray[rightIndex];
    }

    /**
     * Moves the left thumb to the step; the right thumb is pushed on when closer than one step.
     */
    public void setLeftSelection(int index) {
        leftIndex = clampIndex(index);
        if (intervalLength > 0) {
            new RightThumbSnapRunnable(this, false).run();
            updateIndexes();
        }
    }

    /**
     * Moves the right thumb to the step; the left thumb is pushed back when closer than one step.
     */
    public void setRightSelection(int index) {
        rightIndex = clampIndex(index);
        if (intervalLength > 0) {
            new LeftThumbSnapRunnable(this, false).run();
            updateIndexes();
        }
    }

    /**
     * Takes the indexes from where the thumbs are going and tells the listener.
     */
    public void notifyRangeChanged() {
        updateIndexes();
        if (listener != null) {
            listener.onCursorChanged(leftIndex, rightIndex);
        }
    }

    /**
     * A thumb pushed by the other one gets the index of the step it is going to.
     */
    private void updateIndexes() {
        leftIndex = indexAt(leftScroller.isFinished() ? rangeRect.left : leftScroller.getFinalX());
        rightIndex = indexAt(rightScroller.isFinished() ? rangeRect.right : rightScroller.getFinalX());
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, textArray.length - 1));
    }

    private int indexAt(float x) {
        return intervalLength > 0 ? clampIndex(Math.round((x - lineRect.left) / intervalLength)) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(thumbRadius * 2 + paint.getFontSpacing() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float centerY = getPaddingTop() + thumbRadius;
        float inset = Math.max(thumbRadius, widestText() / 2);
        lineRect.set(getPaddingLeft() + inset, centerY - lineHeight / 2, w - getPaddingRight() - inset, centerY + lineHeight / 2);
        intervalLength = textArray.length > 1 ? lineRect.width() / (textArray.length - 1) : 0;
        leftScroller.forceFinished(true);
        rightScroller.forceFinished(true);
        rangeRect.set(lineRect.left + leftIndex * intervalLength, lineRect.top, lineRect.left + rightIndex * intervalLength, lineRect.bottom);
    }

    /**
     * The end marks are centred on the line's ends, so the line leaves room for half of them.
     */
    private float widestText() {
        float widest = 0;
        for (String text : textArray) {
            widest = Math.max(widest, paint.measureText(text));
        }
        return widest;
    }

    @Override
    public void computeScroll() {
        boolean moving = false;
        if (leftScroller.computeScrollOffset()) {
            rangeRect.left = leftScroller.getCurrX();
            moving = true;
        }
        if (rightScroller.computeScrollOffset()) {
            rangeRect.right = rightScroller.getCurrX();
            moving = true;
        }
        if (moving) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || intervalLength <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(x - rangeRect.left) <= Math.abs(x - rangeRect.right) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                (draggedThumb == 1 ? leftScroller : rightScroller).forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb == 1) {
                    rangeRect.left = Math.max(lineRect.left, Math.min(x, rangeRect.right - intervalLength));
                } else if (draggedThumb == 2) {
                    rangeRect.right = Math.min(lineRect.right, Math.max(x, rangeRect.left + intervalLength));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedThumb == 1) {
                    leftIndex = indexAt(rangeRect.left);
                    new RightThumbSnapRunnable(this, true).run();
                } else if (draggedThumb == 2) {
                    rightIndex = indexAt(rangeRect.right);
                    new LeftThumbSnapRunnable(this, true).run();
                }
                draggedThumb = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(lineRect, paint);
        paint.setColor(accentColor);
        canvas.drawRect(rangeRect, paint);
        float textY = lineRect.centerY() + thumbRadius + paint.getFontSpacing();
        for (int i = 0; i < textArray.length; i++) {
            paint.setColor(i >= leftIndex && i <= rightIndex ? accentColor : 0xFF999999);
            canvas.drawText(textArray[i], lineRect.left + i * intervalLength, textY, paint);
        }
        drawThumb(canvas, rangeRect.left);
        drawThumb(canvas, rangeRect.right);
    }

    private void drawThumb(Canvas canvas, float x) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, lineRect.centerY(), thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineHeight / 2);
        paint.setColor(accentColor);
        canvas.drawCircle(x, lineRect.centerY(), thumbRadius - lineHeight / 4, paint);
    }
}
