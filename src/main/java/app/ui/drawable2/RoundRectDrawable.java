/*
 * Fills the whole canvas with one rounded rectangle whose corner radius defaults to 3 dp in
 * pixels; callers style it through the public paint, which holds its color, alpha and filter.
 */
package app.ui.drawable2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public class RoundRectDrawable extends Drawable {
    public Paint paint = new Paint();
    public RectF rect = new RectF();
    public float radius = KotlinExpansionKt.dpToPx(3.0F);

    public RoundRectDrawable() {
        super();
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The size is read from the canvas on each draw, so the shape fills whatever area it is
        // drawn into instead of using getBounds.
        int width_ = canvas.getWidth();
        int height_ = canvas.getHeight();

        rect.top = 0;
        rect.left = 0;
        rect.right = width_;
        rect.bottom = height_;

        canvas.drawRoundRect(rect, radius, radius, paint);

    }


    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }


    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
