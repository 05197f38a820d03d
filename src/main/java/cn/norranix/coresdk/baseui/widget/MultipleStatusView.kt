/*
 * Status layout that animates changes between states and wires the retry buttons. updateViews
 * hides the views the current status does not need and brings in the one it does. The empty and
 * error views slide up from below by their measured height, and slide back down before going GONE;
 * the loading view fades its alpha. Each view has one animator field: a running animator is paused
 * and then replaced, so two animations never drive the same property at once. showError and
 * showMessage send retry taps to clickListener with the status code each one stands for.
 */
package cn.norranix.coresdk.baseui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.norranix.coresdk.baseui.R
import cn.norranix.coresdk.baseui.util.isVisibility
import cn.norranix.coresdk.widget.MultipleStatusLayout

import app.ui.tab.HideLoadingListener

open class MultipleStatusView : MultipleStatusLayout {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Starts as an empty ValueAnimator so isRunning can be checked before the first real transition.
   */
  private var emptyAnimator = ValueAnimator()
  private var errorAnimator: ValueAnimator = ValueAnimator()
  private var loadingAnimator: ValueAnimator = ValueAnimator()

  override fun showError() {
    ensureEmptyView()
    // Status 2 is the empty state; updateViews slides the empty view in.
    status = 2
    updateViews(status);

    val tvRerty = emptyView.getTag(R.id.tv_retry)
    if (tvRerty == null) {
      val tvRertyV = emptyView.findViewById<View>(R.id.tv_retry)
      // Clears the container's own click listener so only the retry button reacts.
      emptyView.setOnClickListener(null)
      tvRertyV.setOnClickListener {
        if (clickListener != null) {
          clickListener!!.onStatusClick(2)
        }
      }
      emptyView.setTag(R.id.tv_retry, tvRerty)
      // A Z translation of 1 draws the view above siblings that have none.
      emptyView.translationZ = 1f
    }

  }

  override fun showMessage(errorMsg: CharSequence?) {
    super.showMessage(errorMsg)
    val tvRerty = errorView.getTag(R.id.tv_retry)
    if (tvRerty == null) {
      val tvRertyV = errorView.findViewById<View>(R.id.tv_retry)
      errorView.setOnClickListener(null)
      tvRertyV.setOnClickListener {
        if (clickListener != null) {
          clickListener!!.onStatusClick(3)
        }
      }
      errorView.setTag(R.id.tv_retry, tvRerty)
      errorView.translationZ = 1F
    }
    // Null when the error view holds no text view under this tag; the text is then left unchanged.
    val msgView = errorView.getTag(R.id.msl_error_textview) as? TextView
    val res = context.getString(R.string.error) + "\t\t" + errorMsg
    val text = SpannableStringBuilder(res)
    // Colours the first two characters red; setSpan throws if the combined text is shorter than
    // two characters.
    text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    msgView?.text = text
  }

  override fun updateViews(viewStatus: Int) {
    if (status == 0) {
      // 移除错误界面
      hideErrorView()
      // 移除空界面
      hideEmptyView()
      // 移除加载动画
      if (loadingView != null) {
        if (loadingView!!.isVisibility()) {
          if (loadingAnimator!!.isRunning) {
            loadingAnimator!!.pause()
          }
          // Fades from the current alpha rather than from 1, so a fade-in that is cut short
          // reverses smoothly.
          loadingAnimator = ObjectAnimator.ofFloat(loadingView!!, "alpha", loadingView!!.alpha, 0f)
            .setDuration(transDuration)
          loadingAnimator!!.addListener(HideLoadingListener(this));
          loadingAnimator!!.start();
        }
      }
    } else {
      when (status) {
        1 -> run {
          hideErrorView()
          hideEmptyView()
        }
        3 -> {
          hideEmptyView()

          // 显示错误信息
          ensureErrorView()
          if (!errorView.isVisibility()) {
            errorView.visibility = VISIBLE
          }

          if (errorAnimator.isRunning) {
            errorAnimator!!.pause()
          }

          errorAnimator =
            ObjectAnimator.ofFloat(errorView, "translationY", errorView.measuredHeight * 1f, 0f)!!
              .setDuration(transDuration)
          errorAnimator!!.start();
        }
        2 -> run {
          // 移除错误界面
          hideErrorView()
          // 显示空界面
          ensureEmptyView()
          if (!emptyView.isVisibility()) {
            emptyView.visibility = VISIBLE
          }
          if (emptyAnimator.isRunning) {
            emptyAnimator!!.pause()
          }
          emptyAnimator =
            ObjectAnimator.ofFloat(emptyView, "translationY", emptyView.measuredHeight * 1f, 0f)
              .setDuration(transDuration)
          emptyAnimator!!.start();
        }
      }
      // After the status view is handled, the loading view is made visible and faded to full
      // opacity.
      ensureLoadingView()
      // 显示加载动画 跨透明 0-1
      if (!loadingView.isVisibility()) {
        loadingView.visibility = VISIBLE
      }
      if (loadingAnimator!!.isRunning) {
        loadingAnimator!!.pause()
      }
      loadingAnimator =
        ObjectAnimator.ofFloat(loadingView!!, "alpha", loadingView!!.alpha, 1f)!!
          .setDuration(
            transDuration
          )
      loadingAnimator!!.start();
    }
  }

  private fun hideEmptyView() {
    if (emptyView == null) {
      return
    }
    if (!emptyView.isVisibility()) {
      return
    }
    if (emptyAnimator.isRunning) {
      emptyAnimator.pause()
    }
    emptyAnimator =
      ObjectAnimator.ofFloat(emptyView, "translationY", emptyView.translationY, emptyView.measuredHeight * 1f)!!
        .setDuration(transDuration)
    emptyAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator?) {
        // Going GONE only after the slide ends keeps the view drawn while it moves out.
        emptyView.visibility = View.GONE
      }
    })
    emptyAnimator!!.start();
  }

  private fun hideErrorView() {
    if (errorView == null) {
      return
    }
    if (!errorView.isVisibility()) {
      return
    }
    if (errorAnimator!!.isRunning) {
      errorAnimator!!.pause()
    }
    errorAnimator = ObjectAnimator.ofFloat(errorView, "translationY", errorView.translationY, errorView.measuredHeight * 1f).setDuration(
      transDuration
    )
    errorAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator?) {
        errorView.visibility = View.GONE
      }
    })
    errorAnimator.start();
  }
}
