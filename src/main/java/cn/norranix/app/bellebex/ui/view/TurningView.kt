/*
 * Renders a string as a row of flip-clock cards, each split into an upper and a lower page, and
 * animates a change from previousText to currentText. animateValue sets currentText and starts an
 * ObjectAnimator that drives degree from 0 to 180. Each degree change invalidates the view, and
 * draw layers two fixed half-images with a third half that a Camera rotates about the horizontal
 * centre line. onMeasure takes its size from the longer of the two texts, and drawValue uses the
 * contentWidth and contentHeight it stores.
 */
package cn.norranix.app.bellebex.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import app.home.animation.TurningAnimatorListener
import cn.norranix.app.bellebex.R
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor

class TurningView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Applies the 3D rotateX for the flipping page in draw.
     */
    val camera = Camera()
    private var contentWidth = 0
    private var contentHeight = 0
    val pageRect = RectF()
    /**
     * currentText is the incoming value and previousText the outgoing one; both start as "0".
     */
    var currentText = "0"
    var previousText = "0"

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            textPaint.color = value
            invalidate()
        }

    var textSize: Float = 14.dpToPx().toFloat()
        set(value) {
            field = value
            textPaint.textSize = value
            invalidate()
        }

    var pageColor: Int = getColor(R.color.white)
        set(value) {
            field = value
            pagePaint.color = value
            invalidate()
        }

    val textPaint = Paint().apply {
        color = textColor
        isAntiAlias = true
        textSize = this@TurningView.textSize
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
    }

    val pagePaint = Paint().apply {
        color = pageColor
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    val animator = ObjectAnimator.ofInt(this, "degree", 0, 180)
        .apply {
            duration = 1000
            addListener(TurningAnimatorListener(this@TurningView))
        }

    @Keep
    var degree = 0
        set(value) {
            field = value
            invalidate()
        }

    fun animateValue(value: String) {
        animator.cancel()
        animator.reverse()
        // An empty value is shown as "0". A layout pass is only needed when the character count
        // changes, because width scales with the number of characters.
        currentText = value.ifEmpty { "0" }
        if (currentText.length != previousText.length) {
            requestLayout()
        }
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() jumps the animation to its final value rather than leaving it running after the
        // view is detached.
        animator.end()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Measures the longer text so that neither value is clipped during the flip; on equal
        // length currentText is used.
        val maxText =
            if (currentText.length < previousText.length) previousText else currentText
        // Horizontal padding is added once per character, so 3 characters with 4px start and end
        // padding add 24px.
        val textWidth = textPaint.measureText(maxText) +
                maxText.length * (if (isPaddingRelative) paddingStart + paddingEnd else paddingLeft + paddingRight)
        contentWidth = textWidth.toInt()
        contentHeight = (textPaint.fontMetrics.run {
            descent - ascent + paddingTop + paddingBottom
        }).toInt()
        // AT_MOST shrinks to the content if it fits, EXACTLY keeps the given size, and UNSPECIFIED
        // uses the content size.
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                if (contentWidth < widthSize) {
                    widthSize = contentWidth
                }
            }
            MeasureSpec.EXACTLY -> Unit
            else -> {
                widthSize = contentWidth
            }
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> Unit
            MeasureSpec.AT_MOST -> if (contentHeight < heightSize) {
                heightSize = contentHeight
            }
            else -> {
                heightSize = contentHeight
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    // Draws one card per character, each split into an upper and a lower page.
    private fun drawValue(canvas: Canvas, text: String) {
        val lineHeight = 1.dpToPx()
        val pageCorner = 1.dpToPx().toFloat()
        val textCount = text.length
        // The height is shared by two pages and one gap, using integer division. For example,
        // contentHeight 41 with a 3px gap gives cellH 19.
        val cellH = (contentHeight - lineHeight) / 2
        // The width is shared by the cards and textCount-1 gaps. For example, 100px, 3 characters
        // and a 3px gap give (100-6)/3 = 31.
        val cellW = (contentWidth - (textCount - 1) * lineHeight) / textCount

        text.forEachIndexed { index, c ->
            var top = 0f
            // The lambda re-reads top, so the second call returns the bottom of the lower page.
            val bottom = { top + cellH }
            val cellX = index * cellW + index * lineHeight
            pageRect.top = top
            pageRect.bottom = bottom()
            pageRect.left = cellX.toFloat()
            pageRect.right = (cellX + cellW).toFloat()
            canvas.drawRoundRect(pageRect, pageCorner, pageCorner, pagePaint)

            top = pageRect.bottom + lineHeight
            pageRect.top = top
            pageRect.bottom = bottom()
            canvas.drawRoundRect(pageRect, pageCorner, pageCorner, pagePaint)
            // The glyph is drawn across both pages; the caller's clip decides which half is
            // visible.
            canvas.drawText(
                c.toString(),
                pageRect.centerX(),
                contentHeight / 2f + (contentHeight - paddingTop - paddingBottom) / 3.2f,
                textPaint
            )
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Padding with leading spaces keeps the characters right-aligned, so each card flips to
        // the card in the same position.
        var cText = currentText
        var pText = previousText

        // Left-pad the shorter text with spaces so both have the same length
        if (pText.length > cText.length) {
            for (i in 1..(pText.length - cText.length)) {
                cText = " $cText"
            }
        }
        if (cText.length > pText.length) {
            for (i in 1..(cText.length - pText.length)) {
                pText = " $pText"
            }
        }


        // Static background: the upper half shows the new text and the lower half shows the old
        // text.
        canvas.save()
        canvas.clipRect(0f, 0f, contentWidth.toFloat(), contentHeight / 2f)
        drawValue(canvas, cText)
        canvas.restore()

        canvas.save()
        canvas.clipRect(0f, contentHeight / 2f, contentWidth.toFloat(), contentHeight.toFloat())
        drawValue(canvas, pText)
        canvas.restore()
        canvas.save()
        camera.save()

        // The flipping page: the old upper half until 90 degrees, then the new lower half
        if (degree < 90) {
            // Below 90 degrees the old upper half folds downward. After that, rotateX(-180-degree)
            // gives -270 at 90 degrees (edge-on) and -360 at 180 degrees (flat), bringing the new
            // lower half down.
            camera.rotateX(-degree.toFloat())
        } else {
            camera.rotateX(-180 - degree.toFloat())
        }

        // Moving to the centre first makes the rotation pivot about the view's middle line instead
        // of its top edge.
        canvas.translate(canvas.width / 2f, canvas.height / 2f)
        camera.applyToCanvas(canvas)
        canvas.translate(-canvas.width / 2f, -canvas.height / 2f)
        // The rotation is already baked into the canvas matrix, so the camera can be reset for the
        // next frame.
        camera.restore()

        if (degree < 90) {
            canvas.clipRect(0f, 0f, contentWidth.toFloat(), contentHeight / 2f)
            drawValue(canvas, pText)
        } else {
            canvas.clipRect(0f, contentHeight / 2f, contentWidth.toFloat(), contentHeight.toFloat())
            drawValue(canvas, cText)
        }
        canvas.restore()
    }
}
