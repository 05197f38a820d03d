package cn.norranix.app.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Shares a link to WeChat, to a chat (Wechat.NAME) or to Moments (WechatMoments.NAME). */
public class WXShare {

	public WXShare(Context context) {
		ShareSDK.initSDK(context);
	}

	public void share(String title, String desc, String url, String imageUrl, String platformName) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(desc);
		params.setUrl(url);
		params.setImageUrl(imageUrl);
		ShareSDK.getPlatform(platformName).share(params);
	}
}
