/*
 * A drawable Shape that hands all of its painting to a shared four-argument painter, passing the
 * opaque gradient start and end colours; the two translucent constructor arguments are not stored.
 */
package app.house.click;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class BookBackgroundShape extends Shape {

  /**
   * Invoked on every draw with the canvas, the paint, the start colour and the end colour, in that
   * order.
   */
  public final Function4 painter;
  public final int startColor;
  public final int endColor;

  public BookBackgroundShape(
      Function4 painter,
      int startColor, int endColor, int translucentStartColor, int translucentEndColor) {
    this.painter = painter;
    this.startColor = startColor;
    this.endColor = endColor;
  }

  @Override
  public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
    painter.invoke(canvas, paint, startColor, endColor);
  }

}
