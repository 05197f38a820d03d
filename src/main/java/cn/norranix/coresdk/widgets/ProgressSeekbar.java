package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import app.seekbar.ProgressUpdateRunnable;

/**
 * A bar of steps, one per text mark, with one thumb. The part from the first step to the thumb is
 * filled; the thumb snaps to the nearest step when it is let go.
 */
public class ProgressSeekbar extends StepSeekbar {

    public interface OnCursorChangeListener {
        /**
         * The thumb was let go on a step, an index into the text array.
         */
        void onCursorChanged(int progress);
    }

    /** The bar from the first step to the last. */
    public final Rect lineRect = new Rect();
    /** The filled part: left is the first step, right the thumb's x. */
    public final Rect progressRect = new Rect();
    public final Scroller scroller;
    /** The distance between two steps. */
    public int intervalLength;
    /** The step the thumb is on or going to. */
    public float progress;

    private OnCursorChangeListener listener;
    private boolean dragging;

    public ProgressSeekbar(Context context) {
        this(context, null);
    }

    public ProgressSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, R.styleable.ProgressSeekbar, R.styleable.ProgressSeekbar_seekbar_text_array);
        scroller = new Scroller(context);
    }

    public void setOnCursorChangeListener(OnCursorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the step, clamped into the text array.
     */
    public void setRightSelection(int index) {
        int step = Math.max(0, Math.min(index, textArray.length - 1));
        if (intervalLength > 0) {
            new ProgressUpdateRunnable(this, step, false).run();
        } else {
            progress = step;
        }
    }

    public void notifyProgressChanged() {
        if (listener != null) {
            listener.onCursorChanged(Math.round(progress));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int centerY = getPaddingTop() + Math.round(thumbRadius);
        int inset = Math.round(lineInset());
        int halfLine = Math.round(lineHeight / 2);
        lineRect.set(getPaddingLeft() + inset, centerY - halfLine, w - getPaddingRight() - inset, centerY + halfLine);
        intervalLength = textArray.length > 1 ? lineRect.width() / (textArray.length - 1) : 0;
        scroller.forceFinished(true);
        progressRect.set(lineRect.left, lineRect.top, lineRect.left + Math.round(progress) * intervalLength, lineRect.bottom);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            progressRect.right = scroller.getCurrX();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || intervalLength <= 0) {
            return false;
        }
        int x = Math.round(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    progressRect.right = Math.max(lineRect.left, Math.min(x, lineRect.right));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    int step = Math.round((float) (progressRect.right - lineRect.left) / intervalLength);
                    new ProgressUpdateRunnable(this, Math.min(step, textArray.length - 1), true).run();
                }
                dragging = false;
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
        canvas.drawRect(progressRect, paint);
        int current = Math.round(progress);
        drawMarks(canvas, lineRect.left, lineRect.exactCenterY(), intervalLength, current, current);
        drawThumb(canvas, progressRect.right, lineRect.exactCenterY());
    }
}
