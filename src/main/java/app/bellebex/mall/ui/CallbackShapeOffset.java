/*
 * A Shape that hands its drawing to a callback, which receives the canvas, the paint and a width
 * and height fixed at construction.
 */
package app.bellebex.mall.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class CallbackShapeOffset extends Shape {

    public final Function4<Canvas, Paint, Integer, Integer, Unit> drawFunction;
    public final int width;
    public final int height;

    /**
     * Watch the argument order: the two padding values come before width and height, the reverse
     * of CustomShape.
     */
    public CallbackShapeOffset(@NotNull Function4<Canvas, Paint, Integer, Integer, Unit> drawFunction, int padLeft, int padBottom, int width, int height) {
        this.drawFunction = drawFunction;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
        // Passes the stored size, not the size Shape.resize sets, so resizing does not change what
        // the callback gets.
        this.drawFunction.invoke(canvas, paint, this.width, this.height);
    }
}
