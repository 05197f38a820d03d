/*
 * Collects all finger strokes in one path and draws it in a round black 6 px stroke. On request it
 * renders the same path onto a white bitmap. The listener hears after each finger lift and after
 * clear.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger.
 */
public class SignaturePad extends View {

	public interface OnSignedListener {
		void onSigned();

		void onClear();
	}

	private final Path mPath = new Path();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSignedListener mListener;

	public SignaturePad(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(6);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnSignedListener(OnSignedListener listener) {
		mListener = listener;
	}

	public void clear() {
		mPath.reset();
		invalidate();
		if (mListener != null) mListener.onClear();
	}

	/** The signature on a white background. */
	public Bitmap getSignatureBitmap() {
		// Each side is at least 1 px, since creating a bitmap of zero size throws before the view
		// is laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawPath(mPath, mPaint);
		return bitmap;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each press starts a new subpath, so separate strokes are not joined by a line.
			mPath.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			mPath.lineTo(event.getX(), event.getY());
			if (mListener != null) mListener.onSigned();
			break;
		default:
			// Other actions, such as a cancel, add nothing and are not consumed.
			return false;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(mPath, mPaint);
	}
}
