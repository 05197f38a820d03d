package cn.sharesdk.wechat.moments;

/** Stand-in for ShareSDK's WeChat Moments platform name (see cn.sharesdk.framework.ShareSDK). */
public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
