package cn.norranix.app.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes the floating promotion picture (the "fudong") of a screen: a quarter of the screen's
 * width, 2:1, plus the given extra height in pixels.
 */
public class FuDongHelper {

	public static void setFudongView(Activity activity, ImageView view, int extraHeight) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) return;
		params.width = metrics.widthPixels / 4;
		params.height = params.width / 2 + extraHeight;
		view.setLayoutParams(params);
	}
}
