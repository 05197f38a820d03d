package cn.norranix.app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class DelayAction {

	private Activity mActivity;
	private long maxSecond = 10;
	private int currentSecond = 0;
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
	
	/**
	 * Does nothing unless maxSecond is above 0 and a listener is already set, so call
	 * setOnTimeListener before start.
	 */
	public void start() {
		currentSecond = 0;
		if(maxSecond > 0 && listener != null) {
			listener.onStart();
			mHandler.sendEmptyMessage(1);
		}
	}
	
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The chain ends quietly once the activity is gone or finishing, and onStop is not
				// called.
				if(mActivity == null || mActivity.isFinishing())
					break;

				// Each tick sleeps one second on a new thread and then posts message 1 again. With
				// maxSecond 3, the listener gets onTime 0, 1, 2 and then onStop.
				if(currentSecond >= maxSecond) {
					if(listener != null)
						listener.onStop();
					break;
				}else {
					new Thread(){
						public void run() {
							try {
								Thread.sleep(1 * 1000);
								currentSecond++;
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mHandler.sendEmptyMessage(1);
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
