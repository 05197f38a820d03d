/*
 * Connects push messages to the app's screens. initPushAgent stores a PushAgent and registers the
 * click and message handlers; until then the alias and tag methods do nothing. A notification
 * click is tracked and then routed by isRunning. If the app's task exists, openNotification
 * handles the message at once; otherwise an activity is started and the message is kept in
 * mUMessage. Custom in-app messages are shown as a toast on the main thread.
 */
package cn.norranix.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.norranix.app.LoginActivity;
import cn.norranix.app.MainActivity;
import cn.norranix.app.SplashActivity;
import cn.norranix.app.dialog.DialogFactory;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.proguard.k;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;

public class PushUtil {
	
	/** from_push_friend_pay_message,来自好友支付消息 */
	public static final String FROM_PUSH_FRIEND_PAY_MESSAGE = "1";
	
	/** umeng推送回调MyId */
	public static final String ALIAS_TYPE_MYID = "MYID";
	/**
	 * Set when a click has to launch the app; openNotification sets it back to null after it runs.
	 */
	public static UMessage mUMessage;
	private static PushAgent mPushAgent;
	/**
	 * Last alias for which addAlias returned without throwing; removeAlias does not change it.
	 */
	public static String oldAlias;

	public static UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
		@Override
		public void dealWithCustomAction(Context context, UMessage umessage) {
			UTrack.getInstance(context.getApplicationContext()).trackMsgClick(umessage);
			Loger.println(umessage.custom);
			
			if (isRunning(context)) {
				openNotification(context, umessage);
			} else {// 应用未运行时，启动首页
				// For custom-action clicks MainActivity receives the message's extras through
				// addMessageToIntent, whereas launchApp starts SplashActivity without them.
				Intent mIntent = new Intent(context, MainActivity.class);
				// An activity started from a context that is not an Activity needs
				// FLAG_ACTIVITY_NEW_TASK, and the handler's context may be such a context.
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mUMessage = umessage;
				context.startActivity(addMessageToIntent(mIntent, umessage));
			}
		}

		@Override
		public void launchApp(Context context, UMessage umessage) {//处理启动应用消息
			UTrack.getInstance(context.getApplicationContext()).trackMsgClick(umessage);
			if (isRunning(context)) {
				openNotification(context, umessage);
			} else {//当没有启动自己的应用时，启动启动页
				Intent mIntent = new Intent(context, SplashActivity.class);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				mUMessage = umessage;
				context.startActivity(mIntent);
			}
		}
	};

	public static UmengMessageHandler messageHandler = new UmengMessageHandler(){
		@Override
		public void dealWithCustomMessage (final Context context, final UMessage umessage) {
			// Posting to the main looper lets the toast be shown even when the handler is called
			// off the main thread.
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					 DialogFactory.showToast(context, umessage.custom);
				}
			});
		}
	};
	
	/**
	 * 增加推送消息到Intent
	 */
	public static Intent addMessageToIntent(Intent instance, UMessage message) {
		// Copies each extra into the intent as a string extra, with key and value trimmed. A null
		// intent, message or extra map leaves things unchanged, and the same intent is returned so
		// the call can be chained.
		if (instance != null && message != null && message.extra != null) {
			Iterator<Entry<String, String>> iterator = message.extra.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
				String key = entry.getKey().trim();
				String value = entry.getValue().trim();
				if (key != null) {
					instance.putExtra(key, value);
				}
			}
		}
		return instance;
	}
	
	/** 初始化PushAgent及其监听 */
	public static void initPushAgent(PushAgent pPushAgent) {
		mPushAgent = pPushAgent;
		mPushAgent.setNotificationClickHandler(notificationClickHandler);
		mPushAgent.setMessageHandler(messageHandler);
	}
	
	/** 增加标识 */
	public static void addAlias(final String alias) {
		if(mPushAgent == null || StringHelper.isNullOrEmpty(alias))
			return;
		
		// The SDK call runs on its own thread so the caller is not blocked. Failures are printed
		// and leave oldAlias unchanged.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					mPushAgent.addAlias(alias, ALIAS_TYPE_MYID);
					// Reached only when addAlias returned without throwing.
					oldAlias = alias;
				} catch (k.e e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/** 移除标识 */
	public static void removeAlias(final String alias) {
		if(mPushAgent == null || StringHelper.isNullOrEmpty(alias))
			return;
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					mPushAgent.removeAlias(alias, ALIAS_TYPE_MYID);
				} catch (k.e e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/** 往tags中添加tag */
	public static void addTag(String tag) {
		if(mPushAgent == null || StringHelper.isNullOrEmpty(tag))
			return;
		
		// Unlike the alias methods, tag changes run on the caller's thread. Any exception is
		// printed and ignored.
		try {
			mPushAgent.getTagManager().add(tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 删除tags中已有的tag */
	public static void deleteTag(String tag) {
		if(mPushAgent == null || StringHelper.isNullOrEmpty(tag))
			return;
		
		try {
			mPushAgent.getTagManager().delete(tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 清空tags */
	public static void resetTag() {
		if(mPushAgent == null)
			return;
		
		try {
			mPushAgent.getTagManager().reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /*** 判断应用是否在运行 */
    public static boolean isRunning(Context pContext) {
        ActivityManager am = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        boolean isAppRunning = false;
        final String MY_PKG_NAME = pContext.getPackageName();
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(MY_PKG_NAME) || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                isAppRunning = true;
    			Loger.println(info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        
        return isAppRunning;
    }
    
    /** 通过接收推送消息打开相应的界面 */
    public static void openNotification(Context context, UMessage pUMessage) {
    	try {
    		// Does nothing unless the message, its extras and a "type" extra are all present.
    		if (pUMessage == null || context == null || pUMessage.extra == null || pUMessage.extra.get("type") == null)
    			return;

    		Map<String, String> extraMap = pUMessage.extra;
    		String type = pUMessage.extra.get("type");
    		Loger.println("Constant.isLogin:" + Constant.isLogin + ";type:" + extraMap.get("type"));
    		
    		//from_push_friend_pay_message,来自好友支付消息
    		if(FROM_PUSH_FRIEND_PAY_MESSAGE.equals(type)) {
    			
    			if(Constant.isLogin) {//已登录，跳到首页
    				Intent intent = new Intent(context, MainActivity.class);
    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				context.startActivity(intent);
    				
    			}else {//未登录,跳到登录页
    				Intent intent = new Intent(context, LoginActivity.class);
    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				intent.putExtra("type", FROM_PUSH_FRIEND_PAY_MESSAGE);//用于标识
    				context.startActivity(intent);
    			}
    		}

    		// The stored message is cleared after any handled type, so a later call does not see
    		// the same launch message.
    		if(mUMessage != null) {
    			mUMessage = null;
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
