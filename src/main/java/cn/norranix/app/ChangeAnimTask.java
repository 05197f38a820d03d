/*
 * When run, closes the given activity and swaps in the two alpha animations for its exit; the
 * animations follow finish so they apply to this exit.
 */
package cn.norranix.app;

import android.app.Activity;

/**
 * Ends the mode-switch animation screen.
 */
class ChangeAnimTask implements Runnable {
	private final Activity activity;

	ChangeAnimTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
		activity.overridePendingTransition(R.anim.animalpha_in, R.anim.animalpha_out2);
	}
}
