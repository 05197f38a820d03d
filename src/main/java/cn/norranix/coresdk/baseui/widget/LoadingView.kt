/*
 * Standalone view that draws loading dots. The dots runnable is posted while the view is attached
 * to a window and removed on detach, and each draw paints the current dots.
 */
package cn.norranix.coresdk.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import app.debounce.LoadingDotsDrawer

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  private val loadingDrawer = LoadingDotsDrawer(this)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    loadingDrawer.handler.post(loadingDrawer.animator)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    loadingDrawer.handler.removeCallbacks(loadingDrawer.animator)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    loadingDrawer.drawDots(canvas)
  }
}
