/*
 * Keeps decoded bitmaps in memory for Volley's ImageLoader, keyed by the URL string it passes, and
 * drops the least recently used entries once their summed sizes pass the limit.
 */
package cn.norranix.app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's image memory cache: the most recently used pictures, up to 10 MB.
 */
public class BitmapCache implements ImageLoader.ImageCache {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Sizes are counted in bytes, so the cap of 10 * 1024 * 1024 means 10485760 bytes of
			// pixels, not a count of pictures.
			return bitmap.getByteCount();
		}
	};

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
