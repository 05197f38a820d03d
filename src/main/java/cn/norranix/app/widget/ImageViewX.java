/*
 * Zooms its image about the view's centre through the image matrix, keeping the scale between
 * getMiniZoom and getMaxZoom.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * An ImageView that zooms about its centre between its smallest and largest scale.
 */
public class ImageViewX extends ImageView {
	private float mScale = 1f;

	public ImageViewX(Context context) {
		super(context);
		// The MATRIX scale type is needed for setImageMatrix to take effect.
		setScaleType(ScaleType.MATRIX);
	}

	public float getScale() {
		return mScale;
	}

	public float getMiniZoom() {
		return 1f;
	}

	public float getMaxZoom() {
		return 3f;
	}

	public void zoomTo(float scale) {
		// Values out of range are clamped, so zoomTo(5) gives 3 and zoomTo(0.5) gives 1; each call
		// builds a fresh matrix, so scales don't compound.
		mScale = Math.max(getMiniZoom(), Math.min(scale, getMaxZoom()));
		Matrix matrix = new Matrix();
		matrix.setScale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
		setImageMatrix(matrix);
	}
}
