package cn.norranix.app.house.ui.activity

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import cn.norranix.coresdk.baseui.util.dpToPx

// rounded gradient whose left half keeps square corners
internal val DrawBookBackground: (Canvas, Paint, Int, Int) -> Unit = { canvas, paint, startColor, endColor ->
    paint.isAntiAlias = true
    paint.shader = LinearGradient(
        0f,
        0f,
        canvas.width.toFloat(),
        canvas.height.toFloat(),
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    val cornerSize = 30.dpToPx().toFloat()
    val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
    canvas.drawRoundRect(rect, cornerSize, cornerSize, paint)
    rect.right = canvas.width / 2f
    canvas.drawRect(rect, paint)
}
