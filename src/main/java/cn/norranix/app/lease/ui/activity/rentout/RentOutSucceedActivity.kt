/*
 * Confirms a finished rent-out. The screen's layout is bound through a reflective call to
 * SuccessDialogBinding.bind, and a tip is chosen by the sign of the settled fee. The keeper's
 * mobile number is appended to the tip in a darker color, and click listeners are attached to the
 * confirm button and to the text. After creation, the global user data is refreshed.
 */
package cn.norranix.app.lease.ui.activity.rentout

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.lease.R
import app.lease.ui.rentout.listener.RenewalContactClickListener
import app.lease.ui.rentout.listener.RentOutSucceedClickListener
import app.lease.databinding.SuccessDialogBinding
import cn.norranix.app.lease.service.entity.RentOutInfo
import cn.norranix.coresdk.baseui.util.getStringRes
import app.nav.ReflectUtils
import cn.norranix.coresdk.router.navParams

class RentOutSucceedActivity : BaseActivity() {
    // 通过反射调用生成的 bind 方法绑定内容视图
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The lazy binding needs the layout's root child, so it must not be read before
        // setContentView; onCreate reads it only after setting the layout.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            SuccessDialogBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as SuccessDialogBinding
    }
    private val globalViewModel: GlobalViewModel by globalViewModels()
    val rentOutInfoHolder: RentOutInfo by navParams()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rentout_success)
        // String.toFloat throws on text that is not a number. A negative fee selects the pay tip,
        // zero selects the plain tip, and a positive fee selects the withdraw tip, for example
        // "-50" gives rentout_pay_success_tips.
        val money = rentOutInfoHolder.feiyong.yingtui.yiyong.toFloat()
        val strId = when {
            money < 0 -> R.string.rentout_pay_success_tips
            money == 0.0f -> R.string.rentout_success_tips
            else -> R.string.rentout_withdraw_success_tips
        }
        val spannableString = SpannableStringBuilder(getStringRes(strId)).apply {
            append(rentOutInfoHolder.guanjia?.mobile ?: "")
            // The color runs from the first match of the mobile text to the end. With no keeper
            // mobile, indexOf("") is 0, so the whole tip is colored.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@RentOutSucceedActivity,
                        R.color.text_dark_gray
                    )
                ),
                indexOf(rentOutInfoHolder.guanjia?.mobile ?: ""),
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.tvContent.text = spannableString
        binding.tvConfirm.setOnClickListener(RentOutSucceedClickListener(this))
        // Tapping the tip text, which holds the keeper's number, uses the contact listener.
        binding.tvContent.setOnClickListener(RenewalContactClickListener(this))

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The global user data is refreshed so that other screens see the user's state after
        // rent-out.
        globalViewModel.userLiveData.refresh()
    }

    companion object {
        const val defaultValue = 0
    }
}
