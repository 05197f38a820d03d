/*
 * Ignores imageUrl and calls onComplete as soon as the chooser starts, whereas ShareSDK shares to
 * the named platform with the image and reports back when that share ends.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (see ShareSDK): share opens the system share sheet.
 */
public class Platform {
	public static final int ACTION_SHARE = 9;

	public static class ShareParams {
		String title;
		String text;
		String url;
		String imageUrl;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}

	private final Context context;
	private final String name;
	private PlatformActionListener listener;

	Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		StringBuilder text = new StringBuilder();
		for (String part : new String[]{params.text, params.url}) {
			if (part != null && part.length() > 0) text.append(text.length() > 0 ? " " : "").append(part);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, params.title);
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		Intent chooser = Intent.createChooser(send, params.title);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(chooser);
			if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		} catch (RuntimeException e) {
			if (listener != null) listener.onError(this, ACTION_SHARE, e);
		}
	}
}
