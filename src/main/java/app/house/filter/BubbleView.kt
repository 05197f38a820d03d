/*
 * Draws a speech-bubble background behind its own text: a filled body with rounded bottom corners
 * and a border, plus a centered arrow pointing down from the bottom edge. The fill is the primary
 * color, while the border color is re-read on every draw from the enabled state. The text is drawn
 * last through super.onDraw so it sits on top of the shapes. Bottom padding reserves the arrow's
 * height so the text stays inside the body.
 */
package app.house.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.nav.ReflectUtils
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.getColor
import androidx.appcompat.widget.AppCompatTextView

class BubbleView(
    context: Context,
) : AppCompatTextView(context) {
    private val strokePaint: Paint = Paint()
    private val rect: RectF = RectF()
    private val path: Path = Path()
    private val fillColor: Int = getColor(R.color.colorPrimary)

    /**
     * Arrow is 6dp tall and twice that wide; the corner radius is 2dp.
     */
    private val mArrowHeight: Int = ReflectUtils.dp2px(6f)
    private val mArrowWidth: Int = mArrowHeight * 2
    private val mCornerRadius: Int = ReflectUtils.dp2px(2f)
    private val strokeWidth = ReflectUtils.dp2px(0.8f)
    /**
     * Computed on each access, so toggling isEnabled changes the border on the next redraw.
     */
    private val mStrokeColor: Int
        get() {
            return if (!isEnabled) {
                ContextCompat.getColor(context, R.color.text_light_gray)
            } else {
                ContextCompat.getColor(context, R.color.colorAccent)
            }
        }

    init {
        strokePaint.isAntiAlias = true
        // The extra mArrowHeight at the bottom keeps the text above the arrow area.
        setPadding(
            ReflectUtils.dp2px(5f),
            ReflectUtils.dp2px(1f),
            ReflectUtils.dp2px(5f),
            ReflectUtils.dp2px(1f) + mArrowHeight
        )
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = measuredWidth
        val contentHeight = measuredHeight

        strokePaint.strokeWidth = strokeWidth.toFloat()

        // The body spans the full width and stops mArrowHeight above the bottom.
        rect.top = 0f
        rect.left = 0f
        rect.right = contentWidth.toFloat()
        rect.bottom = contentHeight.toFloat() - mArrowHeight

        strokePaint.color = fillColor
        strokePaint.style = Paint.Style.FILL
        canvas.drawRoundRect(rect, mCornerRadius.toFloat(), mCornerRadius.toFloat(), strokePaint)

        // Insets by half the stroke so the border line is not clipped at the left and right edges.
        rect.left += strokeWidth / 2f
        rect.right -= strokeWidth / 2f
        strokePaint.color = mStrokeColor
        strokePaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(rect, mCornerRadius.toFloat(), mCornerRadius.toFloat(), strokePaint)

        // Paints a square-cornered rectangle over the top of the body, stopping three corner radii
        // above its bottom, which squares off the top corners; the three lines below then redraw
        // the left, right and top borders.
        rect.top = 0f
        rect.left = 0f
        rect.right = contentWidth.toFloat()
        rect.bottom = contentHeight.toFloat() - mArrowHeight - (mCornerRadius * 3).toFloat()
        strokePaint.color = fillColor
        strokePaint.style = Paint.Style.FILL
        canvas.drawRect(rect, strokePaint)
        strokePaint.color = mStrokeColor
        strokePaint.style = Paint.Style.STROKE
        canvas.drawLine(strokeWidth / 2f, 0f, strokeWidth / 2f, rect.bottom, strokePaint)
        canvas.drawLine(contentWidth.toFloat() - strokeWidth / 2f, 0f, contentWidth.toFloat() - strokeWidth / 2f, rect.bottom, strokePaint)
        canvas.drawLine(0f, strokeWidth / 2f, contentWidth.toFloat(), strokeWidth / 2f, strokePaint)

        strokePaint.color = fillColor
        strokePaint.style = Paint.Style.FILL
        // Triangle with its base at the body's bottom edge and its tip at the view bottom; for a
        // view 100 px wide with a 24 px arrow width, the base runs from x=38 to x=62 and the tip
        // is at x=50.
        path.reset()
        path.moveTo(contentWidth / 2f - mArrowWidth / 2f, contentHeight.toFloat() - mArrowHeight - strokeWidth / 2f)
        path.lineTo(contentWidth / 2f + mArrowWidth / 2f, contentHeight.toFloat() - mArrowHeight - strokeWidth / 2f)
        path.lineTo(contentWidth / 2f, contentHeight.toFloat() - strokeWidth / 2f)
        path.close()
        canvas.drawPath(path, strokePaint)

        // Only the two slanted sides are stroked; the base gets no line of its own.
        strokePaint.color = mStrokeColor
        strokePaint.style = Paint.Style.STROKE
        canvas.drawLine(
            contentWidth / 2f - mArrowWidth / 2f,
            contentHeight.toFloat() - mArrowHeight - strokeWidth / 2f, contentWidth / 2f,
            contentHeight.toFloat() - strokeWidth / 2f, strokePaint
        )
        canvas.drawLine(
            contentWidth / 2f + mArrowWidth / 2f,
            contentHeight.toFloat() - mArrowHeight - strokeWidth / 2f, contentWidth / 2f,
            contentHeight.toFloat() - strokeWidth / 2f, strokePaint
        )
        super.onDraw(canvas)
    }

}
