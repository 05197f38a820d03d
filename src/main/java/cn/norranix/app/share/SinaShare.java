package cn.norranix.app.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Shares a text (with its link in it) to Sina Weibo through ShareSDK. */
public class SinaShare {
	public static final String NAME = "SinaWeibo";

	public SinaShare(Context context) {
		ShareSDK.initSDK(context);
	}

	public void share(String title, String text, String imageUrl) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		params.setImageUrl(imageUrl);
		ShareSDK.getPlatform(NAME).share(params);
	}
}
