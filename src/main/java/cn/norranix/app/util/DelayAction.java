/*
 * Counts seconds up to a limit and reports each tick, the start and the end to an OnTimeListener.
 * start raises a generation number and posts the first message. Each message of the current
 * generation adds its step to the count. It then either calls onStop at the limit or starts a
 * thread that sleeps one second and posts the next message. Messages from older generations are
 * dropped, so a new start abandons any earlier run.
 */
package cn.norranix.app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class DelayAction {

	private Activity mActivity;
	private long maxSecond = 10;
	private int currentSecond = 0;
	private int generation = 0;
	private OnTimeListener listener;
	
	public DelayAction(Activity pActivity) {
		mActivity = pActivity;
	}
	
	public DelayAction(Activity pActivity, int maxTimeSecond) {
		mActivity = pActivity;
		maxSecond = maxTimeSecond;
	}
	
	public void setOnTimeListener(OnTimeListener l) {
		this.listener = l;
	}
	
	public void start() {
		generation++;
		currentSecond = 0;
		// The generation still rises when this check fails, so calling start with no listener or a
		// zero limit stops a running count.
		if(maxSecond > 0 && listener != null) {
			listener.onStart();
			// arg2 is 0 here, so the first tick calls onTime(0) at once; a sleep cut short by
			// interruption likewise posts step 0 and repeats the same second.
			mHandler.obtainMessage(1, generation, 0).sendToTarget();
		}
	}
	
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if(msg.arg1 != generation)
					break;
				currentSecond += msg.arg2;
				if(mActivity == null || mActivity.isFinishing())
					break;

				if(currentSecond >= maxSecond) {
					if(listener != null)
						listener.onStop();
					break;
				}else {
					final int gen = generation;
					new Thread(){
						public void run() {
							int step = 0;
							try {
								Thread.sleep(1 * 1000);
								step = 1;
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mHandler.obtainMessage(1, gen, step).sendToTarget();
						}
					}.start();

					if(listener != null)
						listener.onTime(currentSecond);
				}
				break;
			}
		}

	};
	
	public interface OnTimeListener {
		
		public void onTime(int currentSecond);
		
		public void onStart();
		
		public void onStop();
	}
}
