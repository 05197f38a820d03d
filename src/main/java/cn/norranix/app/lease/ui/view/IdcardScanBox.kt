/*
 * Camera scan frame that stacks a full-size SurfaceView, a translucent mask with a rounded clear
 * window, and a 40dp scan view along the window's top edge. onSizeChanged sizes the window at 80%
 * of the view height, with a width 1.585 times that height. It then prerenders the window border
 * into borderBitmap, which ScanMaskView draws over the mask. cropBitmap uses the same proportions
 * to cut a captured frame down to the window. The animator starts on attach and drives
 * ScanLineUpdater and ScanLoopListener. onFinishInflate must run before the first size change,
 * since borderView's layout params are read there.
 */
package cn.norranix.app.lease.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import cn.norranix.app.lease.R
import app.lease.ui.view.helper.ScanLineUpdater
import app.lease.ui.view.helper.ScanLoopListener
import cn.norranix.coresdk.baseui.util.dpToPx

class IdcardScanBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val cornerRadius = 5.dpToPx().toFloat()
    /**
     * Share of the height left outside the window, split equally above and below.
     */
    val verticalPaddingPercent = 0.2f
    var horizontalPaddingPercent = 0f
    private var horizontalPadding = 0f
    @JvmField
    var verticalPadding = 0f

    private val borderWidth = 2.dpToPx().toFloat()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    /**
     * Allocated in onSizeChanged and drawn by ScanMaskView, so no draw may happen before the first
     * size change.
     */
    private lateinit var borderBitmap: Bitmap
    /**
     * DST_OUT erases destination pixels wherever the source is drawn.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    @JvmField
    val borderView = View(context).apply {
        setBackgroundResource(R.drawable.ic_scan)
    }

    /**
     * Runs from 0 to 1 over 3000 ms; both listeners receive the animator and this view.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(ScanLineUpdater(this, this@IdcardScanBox))
        addListener(ScanLoopListener(this, this@IdcardScanBox))

        duration = 3000
    }

    val surfaceView = SurfaceView(context)

    fun cropBitmap(originBitmap: Bitmap): Bitmap {
        // Crop fractions compare the window to the SurfaceView, assuming the captured bitmap
        // covers the SurfaceView exactly. With a 1080x600 surface and horizontalPaddingPercent
        // 0.2956, a 2160x1200 frame loses 319 px on each side and 120 px at top and bottom,
        // leaving 1522x960.
        val horizontalCropPercent =
            (surfaceView.width - (1 - horizontalPaddingPercent) * width) / surfaceView.width
        val verticalCropPercent =
            (surfaceView.height - (1 - verticalPaddingPercent) * height) / surfaceView.height

        val horizontalCropByPixel = (horizontalCropPercent / 2 * originBitmap.width).toInt()
        val verticalCropByPixel = (verticalCropPercent / 2 * originBitmap.height).toInt()
        return Bitmap.createBitmap(
            originBitmap,
            horizontalCropByPixel,
            verticalCropByPixel,
            originBitmap.width - horizontalCropByPixel * 2,
            originBitmap.height - verticalCropByPixel * 2
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Drops any children declared in XML so the three layers are always in this order:
        // preview, mask, scan view.
        removeAllViews()
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(ScanMaskView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(borderView)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For w=1080 and h=600: the window height is 480, its width is 760.8, the percent is
        // 0.2956, horizontalPadding is 159.6 and verticalPadding is 60. If 1.585 times the window
        // height exceeds w, the percent goes negative.
        horizontalPaddingPercent = (w - (1 - verticalPaddingPercent) * h * 1.585f) / w
        horizontalPadding = horizontalPaddingPercent / 2 * w
        verticalPadding = verticalPaddingPercent / 2 * h

        borderBitmap = Bitmap.createBitmap(
            (w - horizontalPadding * 2).toInt(),
            (h - verticalPadding * 2).toInt(),
            Bitmap.Config.ARGB_8888
        )
        Canvas(borderBitmap).run {
            // A filled rounded rect is drawn, then an inner one inset by borderWidth is erased
            // with DST_OUT, leaving a borderWidth-wide ring. The saveLayer confines the erasing to
            // this layer.
            val sc = saveLayer(null, null)
            drawRoundRect(
                0f,
                0f,
                w - horizontalPadding * 2f,
                h - verticalPadding * 2f,
                cornerRadius,
                cornerRadius,
                maskPaint
            )
            maskPaint.xfermode = xfermode
            drawRoundRect(
                borderWidth,
                borderWidth,
                w - horizontalPadding * 2 - borderWidth,
                h - verticalPadding * 2 - borderWidth,
                cornerRadius,
                cornerRadius,
                maskPaint
            )
            // Resetting the xfermode on the shared paint keeps later draws from erasing.
            maskPaint.xfermode = null
            restoreToCount(sc)
        }

        borderView.run {
            (layoutParams as LayoutParams).apply {
                width = (w - horizontalPadding * 2).toInt()
                height = 40.dpToPx()
                topMargin = verticalPadding.toInt()
                gravity = Gravity.CENTER_HORIZONTAL
            }
            requestLayout()
        }
    }

    private inner class ScanMaskView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The layer makes DST_OUT erase only the dim fill drawn here, so the window stays
            // transparent and the SurfaceView behind shows through.
            val sc = canvas.saveLayer(null, null)
            maskPaint.xfermode = xfermode
            // Translucent black covering the whole view before the window is cut out.
            canvas.drawColor(0x99000000.toInt())
            canvas.drawRoundRect(
                horizontalPadding,
                verticalPadding,
                measuredWidth - horizontalPadding,
                measuredHeight - verticalPadding,
                cornerRadius,
                cornerRadius,
                maskPaint
            )
            maskPaint.xfermode = null
            canvas.restoreToCount(sc)
            // The border is drawn after the layer is restored, so it composites normally at the
            // window's top-left corner.
            canvas.drawBitmap(
                borderBitmap,
                horizontalPadding,
                verticalPadding,
                null
            )
        }
    }
}
