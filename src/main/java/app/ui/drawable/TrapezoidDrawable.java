/*
 * Drawable that fills a black, antialiased trapezoid sized to its bounds. The top edge spans the
 * full width, and the right side slants inward so the bottom edge is 5 dp shorter. One Path is
 * reused and reset on each draw, and alpha and color filter pass straight through to the paint.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrapezoidDrawable extends Drawable {

    public final Paint paint;
    /**
     * Reused across draws to avoid allocating on each frame. It is reset before being rebuilt.
     */
    public final Path path;

    public TrapezoidDrawable() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        this.paint = paint;
        this.path = new Path();
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Coordinates start at the canvas origin rather than at the bounds' left and top.
        float width = (float) getBounds().width();
        float height = (float) getBounds().height();
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(width, 0.0f);
        // Bottom-right corner, 5 dp left of the full width, which gives the right edge its slant.
        path.lineTo(width - KotlinExpansionKt.dpToPx(5), height);
        // drawPath closes the shape back to the origin. Paint's default fill style fills the whole
        // trapezoid.
        path.lineTo(0.0f, height);
        canvas.drawPath(path, paint);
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
        // Translucent because alpha can be lowered and the slanted strip and antialiased edges
        // leave pixels uncovered or partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
