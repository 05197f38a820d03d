/*
 * The counterpart of the opaque book background, used for the not-enabled state: it keeps only the
 * two translucent gradient colours and hands them to the shared painter on every draw, ignoring
 * the opaque start and end arguments.
 */
package app.house.click;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class PressedBookBackgroundShape extends Shape {

  public final Function4 painter;
  public final int translucentStartColor;
  public final int translucentEndColor;

  public PressedBookBackgroundShape(
      Function4 painter,
      int startColor, int endColor, int translucentStartColor, int translucentEndColor) {
    this.painter = painter;
    this.translucentStartColor = translucentStartColor;
    this.translucentEndColor = translucentEndColor;
  }

  @Override
  public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
    // Both shapes receive the same painter, so the two button states differ only in these colours.
    painter.invoke(canvas, paint, translucentStartColor, translucentEndColor);
  }

}
