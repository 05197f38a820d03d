package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import app.seekbar.LeftThumbSnapRunnable;
import app.seekbar.RightThumbSnapRunnable;

/**
 * A bar of steps, one per text mark, with two thumbs that select a range of steps. The thumbs stay
 * at least one step apart; a dragged thumb snaps to the nearest step when it is let go.
 */
public class RangeSeekbar extends StepSeekbar {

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

    private OnCursorChangeListener listener;
    /** 1 while the left thumb is dragged, 2 for the right one, 0 otherwise. */
    private int draggedThumb;

    public RangeSeekbar(Context context) {
        this(context, null);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, R.styleable.RangeSeekbar, R.styleable.RangeSeekbar_seekbar_text_array);
        rightIndex = Math.max(0, textArray.length - 1);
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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float centerY = getPaddingTop() + thumbRadius;
        float inset = lineInset();
        lineRect.set(getPaddingLeft() + inset, centerY - lineHeight / 2, w - getPaddingRight() - inset, centerY + lineHeight / 2);
        intervalLength = textArray.length > 1 ? lineRect.width() / (textArray.length - 1) : 0;
        leftScroller.forceFinished(true);
        rightScroller.forceFinished(true);
        rangeRect.set(lineRect.left + leftIndex * intervalLength, lineRect.top, lineRect.left + rightIndex * intervalLength, lineRect.bottom);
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
        drawMarks(canvas, lineRect.left, lineRect.centerY(), intervalLength, leftIndex, rightIndex);
        drawThumb(canvas, rangeRect.left, lineRect.centerY());
        drawThumb(canvas, rangeRect.right, lineRect.centerY());
    }
}
