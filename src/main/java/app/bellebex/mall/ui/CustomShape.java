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

public final class CustomShape extends Shape {

    public final Function4<Canvas, Paint, Integer, Integer, Unit> drawFunction;
    public final int width;
    public final int height;

    /**
     * Here width and height come before the two padding values, the reverse of
     * CallbackShapeOffset's order.
     */
    public CustomShape(@NotNull Function4<Canvas, Paint, Integer, Integer, Unit> drawFunction, int width, int height, int padLeft, int padBottom) {
        this.drawFunction = drawFunction;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
        // Uses the stored size, so a later resize leaves the callback's arguments unchanged.
        this.drawFunction.invoke(canvas, paint, this.width, this.height);
    }
}
