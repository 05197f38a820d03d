package app.nav;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CircleTransform extends BitmapTransformation {
   public int borderColor;
   public float borderWidth;
   /**
    * Shared by all instances; each border is drawn with a copy of it set to borderColor.
    */
   public static final Paint fillPaint = new Paint();

   @Override
   public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
      // The output is a square with the smaller requested side, the source scaled to cover it and
      // cut to a circle.
      Bitmap valueBitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);

      // With a border, a filled borderColor circle is drawn into a new ARGB_8888 bitmap. The image
      // is then drawn inset by borderWidth on each side, so a ring of that width shows. The pooled
      // bitmap is recycled rather than returned.
      if (this.borderWidth > 0.0F) {
         Bitmap tempBitmap = Bitmap.createBitmap(valueBitmap.getWidth(), valueBitmap.getHeight(),
               Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(tempBitmap);
         Canvas canvas1 = canvas;
         canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
         int smallW = Math.min(valueBitmap.getWidth(), valueBitmap.getHeight());
         Paint borderPaint = new Paint(fillPaint);
         borderPaint.setColor(this.borderColor);
         canvas1.drawCircle((float)canvas.getWidth() / 2.0F, (float)canvas.getHeight() / 2.0F,
               (float)smallW / 2.0F, borderPaint);
         canvas1.drawBitmap(valueBitmap, null, new RectF(this.borderWidth, this.borderWidth,
               (float)tempBitmap.getWidth() - this.borderWidth, (float)tempBitmap.getHeight() -
                     this.borderWidth), borderPaint);
         valueBitmap.recycle();
         valueBitmap = tempBitmap;
      }

      return valueBitmap;
   }

   /**
    * The key covers the border, so avatars with and without one are cached apart.
    */
   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      messageDigest.update(("app.nav.CircleTransform" + borderColor + borderWidth).getBytes(CHARSET));
   }

   static {
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setAntiAlias(true);
   }
}
