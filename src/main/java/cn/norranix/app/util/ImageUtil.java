/*
 * Loads images into ImageViews with Picasso, decoding as RGB_565 and skipping Picasso's memory
 * cache for both reads and writes. Each method starts one request with a Callback whose onError
 * sends the same request once more without a callback, so a failed load is retried once. All but
 * setImageNormal first pass the URL through StringHelper.getReplaceString with "upload" and a
 * fixed thumbnail path. All but setImageNormal and setImage200_130 set an error drawable, and only
 * on the first request.
 */
package cn.norranix.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ImageUtil {

	/**
	 * This is the one method that loads imgUrl exactly as given; neither attempt sets a
	 * placeholder or an error drawable.
	 */
	public static void setImageNormal(final Context context, final String imgUrl, final ImageView imgView) {
		Picasso.with(context)
		.load(imgUrl).config(Bitmap.Config.RGB_565)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			// Nothing is done on success; the Callback exists only so that onError can start the
			// retry.
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				// The retry has no Callback, so a second failure ends the attempts instead of
				// retrying again.
				Picasso.with(context)
				.load(imgUrl).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
	}
	
	/**
	 * Uses the "thumb/dress_600x872" path. errorImageResId is attached only to this first request,
	 * because the retry built in onError sets no error drawable.
	 */
	public static void setImage600_872(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_600x872"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				// The thumbnail URL is rebuilt with the same arguments, so the retry fetches the
				// same address as the failed request.
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_600x872")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses the "thumb/dress_480x320" path. The same string appears again in onError and must be
	 * kept in step with this one, or the retry fetches a different thumbnail.
	 */
	public static void setImage640_420(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_480x320"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_480x320")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses the "thumb/dress_480x225" path, repeated unchanged in the retry below.
	 */
	public static void setImage640_300(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_480x225"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_480x225")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses the "thumb/dress_640x180" path, repeated unchanged in the retry below.
	 */
	public static void setImage640_180(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_640x180"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_640x180")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses "thumb/dress_200x130". Unlike most methods here it takes no error resource, so neither
	 * attempt sets an error drawable.
	 */
	public static void setImage200_130(final Context context, final String imgUrl, final ImageView imgView) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_200x130"))
		.config(Bitmap.Config.RGB_565)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_200x130")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses the "thumb/dress_320x210" path, with errorImageResId on the first attempt only.
	 */
	public static void setImage320_210(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_320x210"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_320x210")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses the "thumb/dress_200x200" path, with errorImageResId on the first attempt only.
	 */
	public static void setImage200_200(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_200x200"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_200x200")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
	
	/**
	 * Uses the "thumb/dress_100x50" path, with errorImageResId on the first attempt only.
	 */
	public static void setImage100_50(final Context context, final String imgUrl, final ImageView imgView, final int errorImageResId) {
		Picasso.with(context).load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_100x50"))
		.config(Bitmap.Config.RGB_565)
		.error(errorImageResId)
		.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
		.into(imgView, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Picasso.with(context)
				.load(StringHelper.getReplaceString(imgUrl, "upload", "thumb/dress_100x50")).config(Bitmap.Config.RGB_565)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(imgView);
			}
		});
		
	}
}
