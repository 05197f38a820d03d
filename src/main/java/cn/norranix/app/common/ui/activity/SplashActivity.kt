/*
 * Shows the splash screen and waits for the splash result in the shared GlobalViewModel. When that
 * result carries a picture, the picture is downloaded, faded in, and a four-second countdown
 * starts; its seconds are shown on the skip text. When the countdown ends, or a step has nothing
 * to show, the activity navigates to "/main". On first launch the "/guide" route is opened as
 * well, and the back key is ignored.
 */
package cn.norranix.app.common.ui.activity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SplashBinding
import app.launch.ui.SplashAdClickListener
import app.launch.ui.SplashSkipClickListener
import app.nav.ReflectUtils
import app.viewmodel.SingleCounterViewModel
import cn.norranix.app.common.R
import cn.norranix.app.common.service.HomeService
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.util.SharedPreferencesHelper
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import com.analysys.AnalysysAgent
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
  companion object {
    private const val NO_FLAG = 0
    /**
     * Cancelling first stops any further onTick or onFinish callbacks, so the countdown cannot
     * drive the page after navigation has begun.
     */
    fun navigateToMain(activity: SplashActivity) {
      activity.timer.cancel()
      activity.findNavigator()
        .withPath("/main")
        .reset()
    }
  }

  private inner class SplashCountdownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
      viewModel.pageIndex.value = 0
      navigateToMain(this@SplashActivity)
    }
    override fun onTick(millisUntilFinished: Long) {
      // Integer division truncates, so 3999 ms remaining shows 3.
      viewModel.pageIndex.value = (millisUntilFinished / 1000).toInt()
    }
  }

  // binds the view that setContentView put into the content frame
  private val binding: SplashBinding by lazy {
    val rootView = findViewById<ViewGroup>(android.R.id.content)
    if (rootView.childCount <= 0) {
      throw IllegalStateException("you can only invoke this after setContentView")
    }
    ReflectUtils.invokeMethod(
      SplashBinding::class.java,
      null,
      "bind",
      arrayOf<Class<*>>(View::class.java),
      arrayOf(rootView.getChildAt(0))
    ) as SplashBinding
  }
  private val viewModel by viewModels<SingleCounterViewModel>()
  val globalViewModel: GlobalViewModel by globalViewModels()
  private val homeService = HomeService()
  /**
   * 4000 ms total with 1000 ms ticks; it is created here but only started once a splash picture is
   * on screen.
   */
  private val timer = SplashCountdownTimer(4000, 1000)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the layout can extend under the status bar from the first
    // frame.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /* draw behind the status bar */
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)
    // MMKV implements SharedPreferences; the named helper is used only when no default MMKV
    // instance is returned.
    val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
      ?: SharedPreferencesHelper.with("auto_default_sp_name")
    // Defaults to true, so a missing key counts as a first launch.
    if (preferences.getBoolean("SP_KEY_APP_FRIST_LAUNCH", true)) {
      val navigator = findNavigator()
      navigator.withPath("/guide").navigate(null)
      navigator.withData(null)
    }
    binding.skipText.setOnClickListener(SplashSkipClickListener(this))
    binding.splashImage.setOnClickListener(SplashAdClickListener(this))
    globalViewModel.splashLiveData.observe(this) {
      when {
        // Order matters: a success with a picture is tried first, then a success without one, then
        // a finished failure. A result that is still loading matches no branch and waits for the
        // next value.
        it.success && it.data?.screen?.picture.let { entity -> !entity.isNullOrEmpty() } -> lifecycleScope.launch {
          // download splash picture
          val drawable = homeService.downloadSplashPicture(it.data!!.screen.picture)
          // A failed download skips the countdown and goes straight on.
          if (drawable == null) {
            navigateToMain(this@SplashActivity)
          } else {
            binding.splashImage.setImageDrawable(drawable)
            binding.skipText.animate()
              .alpha(1f)
              .setDuration(600)
              .start()
            binding.splashImage.animate()
              .alpha(1f)
              .setDuration(600)
              .start()
            timer.start()
          }
        }
        it.success -> {
          navigateToMain(this)
        }
        it.success.not() && it.loading.not() -> {
          navigateToMain(this)
        }
      }
    }
    viewModel.pageIndex.observe(this) {
      // For example the skip label, a line break, then "3s".
      binding.skipText.text = "${getStringRes(R.string.skip)}\n${it}s"
    }

    // report the app-open event
    AnalysysAgent.track(this, "open");
  }

  override fun onDestroy() {
    timer.cancel()
    super.onDestroy()
  }

  /**
   * Empty on purpose, so back does nothing while the splash is shown.
   */
  @SuppressLint("MissingSuperCall")
  override fun onBackPressed() {
  }
}
