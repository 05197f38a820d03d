/*
 * Draws a Volley NetworkImageView clipped to a circle centred in the view.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView drawn as a circle.
 */
public class CircleNetworkImage extends NetworkImageView {
	private final Path mClip = new Path();

	public CircleNetworkImage(Context context) {
		super(context);
	}

	public CircleNetworkImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mClip.reset();
		// The radius is half the shorter side, so a 100 by 60 view shows a circle 60 across in its
		// middle; the path is reset on each draw because the size can change.
		mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(mClip);
		// Clipping before super.onDraw keeps the image drawing inside the circle.
		super.onDraw(canvas);
	}
}
