/*
 * Shares a titled link with text and an image to QQ through ShareSDK. The constructor calls
 * ShareSDK.initSDK, so the SDK is initialised before this object can share.
 */
package cn.norranix.app.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Shares a link to QQ through ShareSDK. */
public class QQShare {
	public static final String NAME = "QQ";

	public QQShare(Context context) {
		ShareSDK.initSDK(context);
	}

	public void share(String title, String desc, String url, String imageUrl) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(desc);
		params.setUrl(url);
		params.setImageUrl(imageUrl);
		// NAME picks the platform ShareSDK knows as QQ.
		ShareSDK.getPlatform(NAME).share(params);
	}
}
