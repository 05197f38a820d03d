/*
 * Shows the signed-in user's modou balance under a transparent toolbar that is drawn beneath the
 * status bar. onCreate sets the layout, styles the toolbar and status bar, attaches the rule and
 * detail click listeners, then refreshes and observes the shared user data. Each user update
 * rebuilds both tip texts. Because the binding is created lazily from the content view, it must
 * not be touched before setContentView runs.
 */
package cn.norranix.app.mine.ui.activity

import cn.norranix.app.common.viewmodel.globalViewModels
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import cn.norranix.app.common.entity.User
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.setFlymeStatusBarDarkMode
import cn.norranix.coresdk.baseui.util.setMiuiStatusBarDarkMode
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import app.mine.binding.RuleCardBinding
import app.mine.ui.listener.ModouBackClickListener
import app.mine.ui.listener.ModouDetailClickListener
import app.mine.ui.listener.ModouWebClickListener
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import app.nav.ReflectUtils.invokeMethod
import cn.norranix.coresdk.widget.ToolBar
import java.math.BigDecimal
import java.math.RoundingMode

class ModouActivity : BaseActivity() {
    // Binds the first child of the content view; only valid after setContentView
    private val binding: RuleCardBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Calls RuleCardBinding's bind(View) through reflection, passing the layout root that
        // setContentView inflated.
        invokeMethod(
            RuleCardBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as RuleCardBinding
    }
    private val viewModel: GlobalViewModel by globalViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modou)
        enableToolBar(false).apply {
            val item = createItem().apply {
                text = getString(R.string.my_modou)
                textColor = cn.norranix.coresdk.baseui.util.getColor(R.color.white)
                textSize = 18
            }
            setCenterView(item.build())
            setBackgroundColor(Color.TRANSPARENT)
            // Removes the toolbar's default first left item before adding the white back icon, so
            // that only one back button appears.
            removeView(getView(ToolBar.Position.LEFT, 0))
            addLeftViews(createItem().apply {
                withIcon(R.drawable.ic_back_white)
                clickListener = ModouBackClickListener(this@ModouActivity)
            }.build())
            // Only if neither vendor helper applied dark mode does the code clear the
            // light-status-bar flag, and only on API 23 and above, so the status bar icons stay
            // light.
            if (!setMiuiStatusBarDarkMode(false) && !setFlymeStatusBarDarkMode(false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).inv()
                }
            }
            // Lets the content extend under the status bar. The top padding set below, equal to
            // the status bar height, keeps the toolbar's items clear of the status bar icons.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.TRANSPARENT
            setPadding(0, this@ModouActivity.resources.getStatusBarHeight(), 0, 0)
        }
        binding.rule.setOnClickListener(ModouWebClickListener(this))
        binding.detail.setOnClickListener(ModouDetailClickListener(this))
        // Refreshes the data before observing it, so the observer also receives the reloaded user.
        viewModel.userLiveData.refresh()
        // observeValue passes on the signed-in user only, never null
        (viewModel.userLiveData as LiveData<User>).observeValue(this) {
            // Divides modou by modou_rule and rounds down to two decimals. For example, 250 and
            // 100 give "2.50", and 199 and 100 give "1.99". A modou_rule of zero makes divide
            // throw.
            val modouCount = BigDecimal(it.modou).divide(BigDecimal(it.modou_rule),2,RoundingMode.FLOOR).toString()
            binding.douCountTips.text = SpannableStringBuilder().run {
                append(String.format(getString(R.string.modou_count_tips), it.modou, modouCount))
                // Styles the first place where the raw modou text appears in the formatted
                // sentence: bold, underlined and 26dp, since the true flag means dip units.
                indexOf(it.modou).let { index ->
                    setSpan(StyleSpan(Typeface.BOLD), index, index + it.modou.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(UnderlineSpan(), index, index + it.modou.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(AbsoluteSizeSpan(26, true), index, index + it.modou.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // Shrinks everything from the first "(" to the end to 14dp.
                    setSpan(AbsoluteSizeSpan(14, true), indexOf("("), length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                this
            }
            // Fills the rule tip with the conversion rate used as the divisor above.
            binding.douRuleTips.text = String.format(getString(R.string.modou_rule_tips), it.modou_rule)
        }
    }
}
