/*
 * Text view that swaps its text for animated loading dots while busy and ignores touches during
 * that time. It implements StatusLayoutApi, so the same status calls that drive a page layout also
 * drive this view. showNoNetwork starts the dots runnable, and showCustom, showEmpty, showError
 * and showMessage stop it. onDraw does the swap: it hides the text and paints the dots into a
 * reusable bitmap centred on the view, and it restores the saved colours when not loading.
 */
package cn.norranix.coresdk.baseui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.debounce.LoadingDotsDrawer
import app.check.Checker
import app.status.StatusLayoutApi
import cn.norranix.coresdk.baseui.util.dpToPx

class LoadingTextView constructor(context: Context, attrs: AttributeSet?) :
  AppCompatTextView(context, attrs, 0), StatusLayoutApi {

  private var loading = false

  private val loadingDrawer = LoadingDotsDrawer(this)

  private var originalTextColors: ColorStateList


  /**
   * Reports 1 while the dots are showing and 0 otherwise.
   */
  val status: Int
    get() = if (loading) 1 else 0

  /**
   * When set, a touch only goes through if its check passes.
   */
  var formController: Checker? = null

  private var loadingBitmap: Bitmap? = null
  private val bitmapCanvas = Canvas()


  init {
    originalTextColors = textColors
    loadingDrawer.setDotColor(currentTextColor)
  }

  override fun showLoading() {
  }

  override fun showNoNetwork() {
    loading = true
    loadingDrawer.handler.post(loadingDrawer.animator)
    invalidate()
  }

  override fun showEmpty() {
    showCustom()
  }

  override fun showError() {
    showCustom()
  }

  override fun showCustom() {
    loading = false
    loadingDrawer.handler.removeCallbacks(loadingDrawer.animator)
    invalidate()
  }


  override fun showContent() {
  }

  override fun showMessage(errorMsg: CharSequence?) {
    showCustom()
    if (errorMsg != null && errorMsg.isNotEmpty()) {
      // A null or empty message stops the dots without showing a toast.
      Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
    }
  }

  fun setTransDuration(duration: Long?) {
  }

  override fun setOnMultipleStatusClickListener(listener: StatusLayoutApi.OnStatusClickListener?) {
  }


  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (loading) {
      isClickable = false
      // Calls super directly so that the override below does not save transparent as the colour to
      // restore.
      super.setTextColor(Color.TRANSPARENT)
      // The dots area is capped at 80 by 50 dp and shrinks to fit a smaller canvas. With a 600 by
      // 120 px canvas and caps of 240 and 150 px, it is 240 by 120 and drawn at x 180, y 0.
      val bw = if (canvas.width > 80f.dpToPx()) 80f.dpToPx() else canvas.width
      val bh = if (canvas.height > 50f.dpToPx()) 50f.dpToPx() else canvas.height
      // Built on the first loading frame and then reused, so its size stays fixed after that.
      if (loadingBitmap == null) {
        loadingBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888)
        bitmapCanvas.setBitmap(loadingBitmap)
      }

      bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
      loadingDrawer.drawDots(bitmapCanvas)
      canvas.drawBitmap(
        loadingBitmap!!,
        canvas.width / 2f - bw / 2f,
        canvas.height / 2f - bh / 2f,
        null
      )
    } else {
      isClickable = true
      super.setTextColor(originalTextColors!!)
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (loading) {
      return false
    }

    // Returning false without calling super means a failed check gives no press or click.
    if (formController == null || formController!!.check()) {
      return super.onTouchEvent(event)
    }
    return false
  }

  // May run from the super constructor, before loadingDrawer is assigned
  override fun setTextColor(color: Int) {
    super.setTextColor(color)
    // Keeps the restore colour in step with colours set from outside.
    originalTextColors = textColors
    loadingDrawer?.setDotColor(color)
  }

  override fun setTextColor(colors: ColorStateList?) {
    super.setTextColor(colors)
    originalTextColors = textColors
    loadingDrawer?.setDotColor(textColors!!.defaultColor)
  }
}
