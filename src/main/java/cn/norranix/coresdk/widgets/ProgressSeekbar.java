package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import app.seekbar.ProgressUpdateRunnable;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

/**
 * A bar of steps, one per text mark, with one thumb. The part from the first step to the thumb is
 * filled; the thumb snaps to the nearest step when it is let go.
 */
public class ProgressSeekbar extends View {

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

    private String[] textArray = new String[0];
    private OnCursorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbRadius = KotlinExpansionKt.dpToPx(10);
    private final int lineHeight = KotlinExpansionKt.dpToPx(3);
    private final int accentColor;
    private boolean dragging;

    public ProgressSeekbar(Context context) {
        this(context, null);
    }

    public ProgressSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressSeekbar);
        int textArrayId = attributes.getResourceId(R.styleable.ProgressSeekbar_seekbar_text_array, 0);
        attributes.recycle();
        if (textArrayId != 0) {
            textArray = getResources().getStringArray(textArrayId);
        }
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setTextSize(KotlinExpansionKt.spToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(thumbRadius * 2 + paint.getFontSpacing() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int centerY = getPaddingTop() + thumbRadius;
        int inset = Math.max(thumbRadius, Math.round(widestText() / 2));
        lineRect.set(getPaddingLeft() + inset, centerY - lineHeight / 2, w - getPaddingRight() - inset, centerY + lineHeight / 2);
        intervalLength = textArray.length > 1 ? lineRect.width() / (textArray.length - 1) : 0;
        scroller.forceFinished(true);
        progressRect.set(lineRect.left, lineRect.top, lineRect.left + Math.round(progress) * intervalLength, lineRect.bottom);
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
        float textY = lineRect.exactCenterY() + thumbRadius + paint.getFontSpacing();
        int current = Math.round(progress);
        for (int i = 0; i < textArray.length; i++) {
            paint.setColor(i == current ? accentColor : 0xFF999999);
            canvas.drawText(textArray[i], lineRect.left + i * intervalLength, textY, paint);
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(progressRect.right, lineRect.exactCenterY(), thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineHeight / 2f);
        paint.setColor(accentColor);
        canvas.drawCircle(progressRect.right, lineRect.exactCenterY(), thumbRadius - lineHeight / 4f, paint);
    }
}
