/*
 * Clips a FrameLayout's own drawing and its children to a rounded rectangle whose corner radii
 * come from XML attributes. setRadius picks the mode: four equal radii use the view outline with
 * clipToOutline, while unequal radii clear willNotDraw so that draw() rebuilds a path each frame
 * and clips the canvas before super.draw.
 */
package cn.norranix.coresdk.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import app.ui.tab.RoundRadius
import cn.norranix.coresdk.baseui.R

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class RoundRectClip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reused across frames and reset at the start of each draw.
     */
    private val clipPath = Path()

    /**
     * 圆角半径
     */
    private var radius: RoundRadius

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectClip)
        // Absent attributes default to 0; e.g. radius_all 8dp gives four 8dp corners in pixels,
        // and only a value of 0 or less falls back to the four per-corner attributes.
        val allRadius = typedArray.getDimension(R.styleable.RoundRectClip_radius_all, 0f)
        //全部圆角大于0，就用全部圆角
        if (allRadius > 0) {
            radius = RoundRadius(allRadius, allRadius, allRadius, allRadius)
        } else {
            radius = RoundRadius(
                typedArray.getDimension(R.styleable.RoundRectClip_radius_top_left, 0f),
                typedArray.getDimension(R.styleable.RoundRectClip_radius_top_right, 0f),
                typedArray.getDimension(R.styleable.RoundRectClip_radius_bottom_left, 0f),
                typedArray.getDimension(R.styleable.RoundRectClip_radius_bottom_right, 0f)
            )
        }
        typedArray.recycle()
        setRadius(radius)
    }


    override fun draw(canvas: Canvas) {
        // willNotDraw is true only when the radii are equal; in that case the outline clips and
        // this path is skipped.
        if (!willNotDraw()) {
            clipPath.reset()
            // The path runs clockwise; with topLeft 10, the arc in the box (0,0,20,20) sweeps from
            // 180° to 270° and ends at (10,0).
            if (radius.topLeft > 0) {
                clipPath.moveTo(0f, radius.topLeft)
                //匹配弧形
                clipPath.arcTo(
                    0f,
                    0f,
                    2 * radius.topLeft.toFloat(),
                    2 * radius.topLeft.toFloat(),
                    180f, 90f, false
                )
            } else {
                clipPath.moveTo(0f, 0f)
            }

            if (radius.topRight > 0) {
                // With width 100 and topRight 10, the top edge runs to (90,0), and the arc in the
                // box from 80 to 100 ends at (100,10).
                clipPath.lineTo(measuredWidth - radius.topRight, 0f)
                //匹配弧形
                clipPath.arcTo(
                    measuredWidth - 2 * radius.topRight.toFloat(), 0f,
                    measuredWidth.toFloat(), 2 * radius.topRight.toFloat(), 270f, 90f, false
                )
            } else {
                clipPath.lineTo(measuredWidth.toFloat(), 0f)
            }

            if (radius.bottomRight > 0) {
                // Because forceMoveTo is false, each arc is joined to the previous point by a
                // line.
                clipPath.lineTo(measuredWidth.toFloat(), measuredHeight - radius.bottomRight)
                //匹配弧形
                clipPath.arcTo(
                    measuredWidth - 2 * radius.bottomRight.toFloat(), measuredHeight - 2 * radius.bottomRight.toFloat(),
                    measuredWidth.toFloat(), measuredHeight.toFloat(), 0f, 90f, false
                )
            } else {
                clipPath.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
            }

            if (radius.bottomLeft > 0) {
                clipPath.lineTo(radius.bottomLeft, measuredHeight.toFloat())
                //匹配弧形
                clipPath.arcTo(
                    0f, measuredHeight - 2 * radius.bottomLeft.toFloat(), 2 * radius.bottomLeft.toFloat(),
                    measuredHeight.toFloat(), 90f, 90f, false
                )
            } else {
                clipPath.lineTo(0f, measuredHeight.toFloat())
            }

            clipPath.close()
            // Clipping before super.draw keeps the background and the children inside the path.
            canvas.clipPath(clipPath)
        }
        super.draw(canvas)
    }


    fun setRadius(radius: RoundRadius) {
        this.radius = radius
        // For example, (8,8,8,8) uses the outline and (8,8,0,0) uses the path; all zeros also
        // count as equal.
        val allTheSame = radius.topLeft == radius.topRight
                && radius.topLeft == radius.bottomLeft
                && radius.topLeft == radius.bottomRight
        setWillNotDraw(allTheSame)
        if (allTheSame) {
            clipToOutline = true
            outlineProvider = RoundRectOutlineProvider(radius)
        } else {
            // Any outline provider set earlier stays in place but no longer clips.
            clipToOutline = false
        }
        postInvalidateOnAnimation()
    }

    private class RoundRectOutlineProvider(val radius: RoundRadius) : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            // Only topLeft is read, which holds because this provider is installed only when all
            // four radii match.
            outline.setRoundRect(0, 0, view.width, view.height, radius.topLeft)
        }
    }
}
