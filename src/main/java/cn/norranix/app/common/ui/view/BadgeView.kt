/*
 * Draws a red filled circle with a soft drop shadow, centred in the view and sized to its smaller
 * side.
 */
package cn.norranix.app.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.norranix.coresdk.baseui.util.dpToPx
import kotlin.math.min

class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

	private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = 0xFFE84E40.toInt()
		style = Paint.Style.FILL
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val shadowWidth = 2.dpToPx().toFloat()
		// Subtracting the shadow width leaves a margin for the blur: a 40x32 px view at density 2
		// gives min(20,16)=16, minus 4, so the radius is 12.
		val radius =
			min(measuredWidth / 2.0f, measuredHeight / 2.0f)
		badgePaint.setShadowLayer(
			shadowWidth, 1.dpToPx().toFloat(), 1.5.dpToPx().toFloat(), 0x33000000
		)
		canvas.drawCircle(
			measuredWidth / 2.0f,
			measuredHeight / 2.0f,
			radius - shadowWidth,
			badgePaint
		)
	}

}
