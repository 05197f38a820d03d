/*
 * A six-mark range picker: a touch snaps to the nearest mark, the press chooses which cursor it
 * moves, and later moves drag that cursor until the next press. The left cursor never passes the
 * right one. The listener hears only real changes, with the mark index as both location and text.
 * Drawing and touch handling share the same mark positions.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of marks with two cursors, a left and a right one, each dragged to a mark.
 */
public class MultiTouchSeekbar extends View {

	public interface OnCursorChangeListener {
		void onLeftCursorChanged(int location, String textMark);

		void onRightCursorChanged(int location, String textMark);
	}

	private static final int MARKS = 6;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mLeft = 0;
	private int mRight = MARKS - 1;
	private boolean mDraggingLeft;
	private OnCursorChangeListener mListener;

	public MultiTouchSeekbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCursorChangeListener(OnCursorChangeListener listener) {
		mListener = listener;
	}

	public void setCursorIndex(int left, int right) {
		mLeft = Math.max(0, Math.min(left, MARKS - 1));
		mRight = Math.max(mLeft, Math.min(right, MARKS - 1));
		invalidate();
	}

	private float markX(int index) {
		float start = getPaddingLeft() + 20, end = getWidth() - getPaddingRight() - 20;
		// Marks are spread evenly between points 20 px inside each padding; with width 520 and no
		// padding, start is 20 and end 500, so mark 2 sits at 20 + 480 * 2 / 5 = 212.
		return start + (end - start) * index / (MARKS - 1);
	}

	private int nearestMark(float x) {
		int best = 0;
		// The strict comparison keeps the lower index when two marks are equally near.
		for (int i = 1; i < MARKS; i++) if (Math.abs(markX(i) - x) < Math.abs(markX(best) - x)) best = i;
		return best;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int mark = nearestMark(event.getX());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// On a tie the left cursor is taken, and moves and the lift reuse this choice.
			mDraggingLeft = Math.abs(mark - mLeft) <= Math.abs(mark - mRight);
		}
		if (mDraggingLeft && mark <= mRight && mark != mLeft) {
			mLeft = mark;
			if (mListener != null) mListener.onLeftCursorChanged(mark, String.valueOf(mark));
		} else if (!mDraggingLeft && mark >= mLeft && mark != mRight) {
			mRight = mark;
			if (mListener != null) mListener.onRightCursorChanged(mark, String.valueOf(mark));
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		mPaint.setColor(Color.LTGRAY);
		mPaint.setStrokeWidth(4);
		canvas.drawLine(markX(0), y, markX(MARKS - 1), y, mPaint);
		mPaint.setColor(Color.rgb(0xff, 0x66, 0x00));
		canvas.drawLine(markX(mLeft), y, markX(mRight), y, mPaint);
		canvas.drawCircle(markX(mLeft), y, 16, mPaint);
		canvas.drawCircle(markX(mRight), y, 16, mPaint);
	}
}
