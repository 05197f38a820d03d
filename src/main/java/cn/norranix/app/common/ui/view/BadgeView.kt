package cn.norranix.app.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.norranix.coresdk.baseui.util.dp
import kotlin.math.max

class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

	private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = 0xFFE84E40.toInt()
		style = Paint.Style.FILL
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val shadowWidth = 2.dp
		val radius =
			max(measuredWidth / 2.0f, measuredHeight / 2.0f)
		badgePaint.setShadowLayer(
			shadowWidth, 1.dp, 1.5.dp, 0x33000000
		)
		canvas.drawCircle(
			measuredWidth / 2.0f,
			measuredHeight / 2.0f,
			radius - shadowWidth,
			badgePaint
		)
	}

}
