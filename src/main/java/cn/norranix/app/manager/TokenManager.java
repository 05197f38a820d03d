/*
 * Supplies the push device token, first from the value cached in AppConfig and otherwise by
 * polling UmengRegistrar on a background thread once a second until a non-empty id appears. A
 * cached token is reported at once on the caller's thread, and a polled one reaches the listener
 * on the worker thread.
 */
package cn.norranix.app.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.norranix.app.util.AppConfig;

import com.umeng.message.UmengRegistrar;

public class TokenManager {
	private String token;
	private Context mContext;
	private OnGetTokenListener mListener;
	private Thread mThread;


	
	public interface OnGetTokenListener {
		public void OnGetToken(String token);
	}

	public TokenManager(Context context) {
		mContext = context;
	}
	
	public void getToken(OnGetTokenListener listener){
		mListener = listener;
		// A finished thread cannot be restarted, so a new one is made.
		if(mThread == null || mThread.getState() == Thread.State.TERMINATED){
			mThread = new MyThread();
		}
		token = AppConfig.getInstance(mContext).getString("device_token");
		System.out.println("token="+token);
		if(!TextUtils.isEmpty(token)){
			if(mListener!=null){
				mListener.OnGetToken(token);
			}
			return;
		}
		if(mThread.getState() == Thread.State.NEW){
			mThread.start();
		}
	}

	private class MyThread extends Thread{
		@Override
		public void run() {
			token = UmengRegistrar.getRegistrationId(mContext);
			System.out.println("token="+token);
			if(!TextUtils.isEmpty(token)){
				if(mListener!=null){
					mListener.OnGetToken(token);
				}
				return;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Each retry runs on a fresh thread, which is then stored in mThread.
			MyThread next = new MyThread();
			next.start();
			mThread = next;
		}
	}
}
