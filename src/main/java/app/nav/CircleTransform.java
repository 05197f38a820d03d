package app.nav;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.Lock;

import k.d.a.j.r.c.y_2;

public class CircleTransform extends k.d.a.j.r.c.k_2 {
   public int borderColor;
   public float borderWidth;
   /**
    * Shared by all instances; its color is reset from borderColor before each border is drawn.
    */
   public static final Paint fillPaint = new Paint();

   @Override
   public Bitmap c(@NonNull k.d.a.j.p.z.d pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
      // The output is a square with the smaller requested side, and the radius is half of that
      // side.
      int minSide = Math.min(outWidth, outHeight);
      float radius = (float)minSide / 2.0F;
      int width = toTransform.getWidth();
      int height = toTransform.getHeight();
      // Scales the source to cover the square: a 200x100 source into 100 gives scale 1.0 and a
      // rect at left -50, top 0.
      float scale = Math.max((float)minSide / (float)width, (float)minSide / (float)height);
      float termWidth = (float)width * scale;
      float termHeight = (float)height * scale;
      float left = ((float)minSide - termWidth) / 2.0F;
      float top = ((float)minSide - termHeight) / 2.0F;
      RectF rect = new RectF(left, top, left + termWidth, top + termHeight);
      Bitmap result = y_2.c(pool, toTransform);
      Bitmap valueBitmap = pool.d(minSide, minSide, y_2.d(toTransform));
      valueBitmap.setHasAlpha(true);
      // draw the circle mask and the scaled source while holding the shared lock
      Lock lock = y_2.e;
      lock.lock();
      try {
         Canvas circleCanvas = new Canvas(valueBitmap);
         circleCanvas.drawCircle(radius, radius, radius, y_2.b);
         circleCanvas.drawBitmap(result, null, rect, y_2.c);
         circleCanvas.setBitmap(null);
      } finally {
         lock.unlock();
      }

      // The intermediate bitmap goes back to the pool only when it is a different object from the
      // input.
      if (!result.equals(toTransform)) {
         pool.e(result);
      }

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
         fillPaint.setColor(this.borderColor);
         canvas1.drawCircle((float)canvas.getWidth() / 2.0F, (float)canvas.getHeight() / 2.0F,
               (float)smallW / 2.0F, fillPaint);
         canvas1.drawBitmap(valueBitmap, null, new RectF(this.borderWidth, this.borderWidth,
               (float)tempBitmap.getWidth() - this.borderWidth, (float)tempBitmap.getHeight() -
                     this.borderWidth), fillPaint);
         valueBitmap.recycle();
         valueBitmap = tempBitmap;
      }

      return valueBitmap;
   }

   static {
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setAntiAlias(true);
   }
}
