package cn.norranix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A Gallery that also hands its touches to a GestureDetector (the double tap to zoom).
 */
@SuppressWarnings("deprecation")
public class PicGallery extends Gallery {
	private GestureDetector mDetector;

	public PicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDetector(GestureDetector detector) {
		mDetector = detector;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mDetector != null) mDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
