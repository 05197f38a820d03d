/*
 * Holds state for two independent verification-code requests. Each request has a 60-second timer
 * ticking every second, a countdown LiveData, and an ApiLiveData result. A request proceeds only
 * when its result is not loading and its countdown is null, so taps during a fetch or a running
 * countdown do nothing. A passing request marks loading, then launches its fetch helper in
 * viewModelScope. The two pairs share no state, so one code's countdown never blocks the other.
 */
package app.mine.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.livedata.BaseViewModel
import cn.norranix.app.mine.entity.Captcha
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.app.mine.viewmodel.fetchCcCaptcha
import cn.norranix.app.mine.viewmodel.fetchNorranixCaptcha
import kotlinx.coroutines.launch

class CaptchaViewModel(application: Application): BaseViewModel(application) {

    //验证码倒计时
    val countdown = MutableLiveData<Int>()

    //验证码计时器
    internal val timer: CountDownTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the seconds, so 59_400 ms remaining shows 59.
            countdown.value = (millisUntilFinished / 1000).toInt()
        }
        override fun onFinish() {
            // Null, not 0, is the idle value the request guard checks, so finishing here is what
            // allows the next request.
            countdown.value = null
        }
    }

    //验证码信息
    val captcha = ApiLiveData<Captcha>(false)

    //获取验证码
    fun requestNorranixCaptcha(mobile: String) {
        if (!captcha.loading && countdown.value == null) {
            captcha.loading = true
            viewModelScope.launch {
                // the countdown starts and observers hear the answer there
                fetchNorranixCaptcha(mobile)
            }
        }
    }

    //第二验证码倒计时
    val ccCountdown = MutableLiveData<Int>()

    //第二验证码计时器
    internal val ccTimer: CountDownTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // This mirrors the first timer but writes ccCountdown, so the two countdowns run
            // apart.
            ccCountdown.value = (millisUntilFinished / 1000).toInt()
        }
        override fun onFinish() {
            ccCountdown.value = null
        }
    }

    //第二验证码信息
    val ccCaptcha = ApiLiveData<Captcha>(false)
    //获取验证码
    fun requestCcCaptcha(mobile: String, isForeign: Boolean = true) {
        //判断验证码是否正在获取或已获取
        if (!ccCaptcha.loading && ccCountdown.value == null) {
            //更改验证码获取状态
            ccCaptcha.loading = true

            viewModelScope.launch {
                //获取验证码; the countdown starts and observers hear the answer there
                fetchCcCaptcha(mobile, isForeign)
            }
        }
    }

}
