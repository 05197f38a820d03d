/*
 * Collects device and app details once into a process-wide singleton: device and subscriber IDs,
 * model, app version, an SDK version string, screen size and status bar height. getInstance builds
 * and fills the instance on the first call only, so later arguments are ignored. getNumer queries
 * the telephony service again on each call. getProvidersName derives a carrier name from the
 * cached IMSI.
 */
package cn.norranix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * 移动终端信息获取类
 */
public class MobileInfo {

	/**
	 * Created by the first getInstance call and kept for the life of the process.
	 */
	private static MobileInfo mobileInfo = null;
	private String imei;
	private String imsi;
	private String mtype;
	private String numer;
	private Context context = null;
	private String appVersionName;
	private int appVersionCode;
	private String sdkVersion;
	private String packageName;//应用包名
	private int screenWidth = 0;
	private int screenHeight = 0;
	private int statusHeight = 0;

	private MobileInfo(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}
	
	/**
	 * On first use the context must be an Activity. init runs while the field still holds the
	 * passed context, and initDisplayMetrics casts it to Activity to read the window. Only
	 * afterwards is the field swapped to the application context, so the singleton keeps no
	 * Activity reference.
	 */
	public static MobileInfo getInstance(Context context, String packageName) {
		if(mobileInfo == null) {
			mobileInfo = new MobileInfo(context, packageName);
			mobileInfo.init();
			mobileInfo.context = context.getApplicationContext();
		}
		
		return mobileInfo;
	}
	
	private void init() {
		TelephonyManager mTm;
		// If the telephony calls throw, for example because the permission is missing, the error
		// is printed and imei and imsi stay null; getProvidersName then returns null.
		try {
			/* 取出IMEI */
			mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = mTm.getDeviceId();
			imsi = mTm.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		/* 取出型号 */
		mtype = android.os.Build.MODEL;
		
		/* 版本名 */
		getVerName(context);
		
		/* sdk版本 */
		getAndroidSDKVersion();
		
		/* 获取屏幕尺寸 */
		initDisplayMetrics(context);
	}
	
	public String getImei() {
		return imei;
	}

	public String getMtype() {
		return mtype;
	}

	/**
	 * Reads the line number again on every call. If the read throws, the value from the last
	 * successful call, or null, is returned.
	 */
	public String getNumer() {		
		// 取出号码
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);			
			numer = tm.getLine1Number();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return numer;
	}

	/**
	 * Compares the IMSI's first five digits against four fixed prefixes, two of which share one
	 * name. Any other prefix, or a null or empty IMSI, gives null.
	 */
	public String getProvidersName() {
		String ProvidersName = null;
		if(imsi == null || "".equals(imsi)) {
			return null;			
		}
		
		if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
			ProvidersName = "中国移动";
		} else if (imsi.startsWith("46001")) {
			ProvidersName = "中国联通";
		} else if (imsi.startsWith("46003")) {
			ProvidersName = "中国电信";
		}
		return ProvidersName;
	}

	public int getAppVersionCode() {
		return appVersionCode;
	}
	
	public String getAppVersion() {
		// Returns an empty string instead of null when the version lookup has not set a name.
		return appVersionName == null ? "" : appVersionName;
	}
	
	public String getSdkVersion() {
		return sdkVersion == null ? "" : sdkVersion;
	}
	
	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}
	
	/** 获取状态栏高度 */
	public int getStatusHeight() {
		return statusHeight;
	}
	
	/** 获取SDK版本号 */
	private void getAndroidSDKVersion() {
		try {
			StringBuilder version = new StringBuilder();
			// Joins the API level, ":android" and the release, e.g. SDK "28" and release "9" give
			// "28:android9".
			version.append(android.os.Build.VERSION.SDK).append(":android").append(android.os.Build.VERSION.RELEASE);
			sdkVersion = version.toString();

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}
	
	private void initDisplayMetrics(Context mContext) {
		String info = "";
		DisplayMetrics dm = new DisplayMetrics();
		// The DisplayMetrics created above is replaced by the application's metrics. Width and
		// height are captured once here and never refreshed.
		dm = mContext.getApplicationContext().getResources().getDisplayMetrics();

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		float density = dm.density;
		float xdpi = dm.xdpi;
		float ydpi = dm.ydpi;
		
		info += "The absolute width:" + String.valueOf(screenWidth)
				+ "pixels\n";
		info += "The absolute heightin:" + String.valueOf(screenHeight)
				+ "pixels\n";
		info += "The logical density of the display.:" + String.valueOf(density)
				+ "\n";
		info += "X dimension :" + String.valueOf(xdpi) + "pixels per inch\n";
		info += "Y dimension :" + String.valueOf(ydpi) + "pixels per inch\n";
		
		Rect rect  = new Rect();
		Window window = ((Activity) mContext).getWindow();
		// rect.top is 0 while the window has no visible frame yet, for example before its first
		// layout, and that sends control to the reflection fallback below.
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		
		statusHeight  = rect.top;
		if (statusHeight == 0) {
			// 通过反射读取系统状态栏高度
			try {
				// Reads the platform's internal status_bar_height dimension id by reflection and
				// converts it to pixels. Each listed exception is printed and leaves statusHeight
				// at 0.
				Class<?> localClass = Class.forName("com.android.internal.R$dimen");
				Object localObject = localClass.newInstance();
				int id =  Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
				statusHeight = mContext.getResources().getDimensionPixelSize(id);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			
		}

	}
	
	/**
	 * 获取当前版本名称  
	 * @param context
	 */
	private void getVerName(Context context) {
		
		try {
			// The package is looked up twice, once per field. If packageName is unknown, the name
			// becomes empty and the code stays 0.
			appVersionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			appVersionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appVersionName = "";
		}
		
	}

}
