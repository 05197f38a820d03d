/*
 * Gives a header view a pull-to-zoom effect inside a ScrollView. start sizes the view to the
 * screen width at a 32:21 ratio and installs a touch listener on the scroll view. While the scroll
 * view sits at its top, a downward drag widens the view, and lifting the finger calls replyImage
 * to animate it back to the base size. The listener and replyImage share the screen metrics read
 * in doAction and the mScaling flag, so start must run before replyImage.
 */
package cn.norranix.app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 自定义ScrLLViewd的下拉图片逐渐放大以及上拉图片还原效果的类
 * 
 */
public class ScrollViewPicBiger {

	private Activity mActivity;
	private ScrollView scrollview;
	private View view;
	private float mFirstPosition = 0;
	/**
	 * True once a drag at the top has begun enlarging the view; it stops mFirstPosition from being
	 * reset on later moves until ACTION_UP clears it.
	 */
	private Boolean mScaling = false;
	private DisplayMetrics metric;

	public ScrollViewPicBiger(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}

	public ScrollViewPicBiger(Activity mActivity, ScrollView scrollview,
			View view) {
		super();
		this.mActivity = mActivity;
		this.scrollview = scrollview;
		this.view = view;
	}

	/**
	 * 添加处理事件
	 */
	public void start() {
		doAction();
	}

	private void doAction() {
		metric = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);

		// 图片宽度铺满屏幕，高度按 32:21 比例
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = metric.widthPixels;
		// Integer math: a 1080-pixel-wide screen gives 1080*21/32 = 708.
		lp.height = metric.widthPixels * 21 / 32;
		view.setLayoutParams(lp);

		scrollview.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					if (!mScaling) {
						// At the top the start point is re-recorded on each move until scaling
						// begins, so the first such move gives a distance of 0.
						if (scrollview.getScrollY() == 0) {
							mFirstPosition = event.getY();// 滚动到顶部时记录位置，否则正常返回
						} else {
							break;
						}
					}
					// Dampens the drag: a 100-pixel pull yields 60, making the view 1140 wide and
					// 748 high on a 1080 screen.
					int distance = (int) ((event.getY() - mFirstPosition) * 0.6); // 滚动距离乘以一个系数
					if (distance < 0) { // 当前位置比记录位置要小，正常返回
						break;
					}
					mScaling = true;

					// 处理放大
					lp.width = metric.widthPixels + distance;
					lp.height = (metric.widthPixels + distance) * 21 / 32;
					view.setLayoutParams(lp);
					// Consuming the move keeps the scroll view from scrolling while the view
					// grows; the breaks above return false and leave scrolling to the scroll view.
					return true;
				case MotionEvent.ACTION_UP:
					mScaling = false;
					replyImage();
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	/**
	 * 回弹动画
	 */
	@SuppressLint("NewApi")
	public void replyImage() {
		final ViewGroup.LayoutParams lp = view.getLayoutParams();
		final float w = view.getLayoutParams().width;
		final float h = view.getLayoutParams().height;
		final float newW = metric.widthPixels;
		final float newH = metric.widthPixels * 21 / 32;
		ValueAnimator animator = ObjectAnimator.ofFloat(0.0F, 1.0F)
				.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float cVal = (Float) animation.getAnimatedValue();
				// Linear interpolation from the dragged size to the base size: w 1140, newW 1080
				// and cVal 0.5 give 1110.
				lp.width = (int) (w - (w - newW) * cVal);
				lp.height = (int) (h - (h - newH) * cVal);
				view.setLayoutParams(lp);
			}
		});
		animator.start();
	}

}
