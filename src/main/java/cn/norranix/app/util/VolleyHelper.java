/*
 * Keeps one lazily built Volley request queue, with an ImageLoader backed by a BitmapCache, shared
 * across the app through getInstance.
 */
package cn.norranix.app.util;

import android.content.Context;

import cn.norranix.app.imagecache.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/** One Volley queue and image loader for the app. */
public class VolleyHelper {
	private static VolleyHelper instance;
	private final ImageLoader imageLoader;

	private VolleyHelper(Context context) {
		// The application context keeps the queue from holding an Activity; only the first
		// getInstance call's context is used.
		RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	public static synchronized VolleyHelper getInstance(Context context) {
		// synchronized, so concurrent first calls build only one queue.
		if (instance == null) instance = new VolleyHelper(context);
		return instance;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
