/*
 * Shows one ammeter fee record. The view model's live data is tied to the status layout, and when
 * data arrives it fills the toolbar title and eight text fields of the bound layout. The binding
 * is built lazily by reflection over the first child of the content view, so it must not be read
 * before setContentView. onCreate sets the layout first and reads the binding only inside the data
 * callback.
 */
package cn.norranix.app.service.ui.activity.ammeter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import app.nav.ReflectUtils
import app.service.binding.ExtraFeeBinding
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.app.service.viewmodel.AmmeterDetailViewModel

class AmmeterDetailActivity : BaseActivity() {
    // Binds the first child of the content view through the binding class's static "bind" method
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // If binding is read before setContentView, the content view has no child and this throws.
        // Lazy does not cache a failed initializer, so a later read tries again.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // bind is static, so the receiver is null. The parameter type array must match bind(View)
        // for the lookup to find it.
        ReflectUtils.invokeMethod(
            ExtraFeeBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as ExtraFeeBinding
    }
    val viewModel by viewModels<AmmeterDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ammeter_detail)
        getToolBar().setUnderLineEnable(true)
        viewModel.ammeterDetailLiveData.let {
            it.bindStatusLayout(statusLayout)
            // This callback runs after setContentView, so the lazy binding can find the inflated
            // root here.
            it.observeData(this) { detail ->
                getToolBar().setTitle(detail.date)
                binding.moneyAll.text = detail.totalMoney
                binding.ggNum.text = detail.gonggongDushu
                binding.ggDu.text = detail.gonggongMyDianliang
                binding.ggMoney.text = detail.gonggongMyMoney
                binding.fjNum.text = detail.fangjianDushu
                binding.fjDu.text = detail.fangjianDianliang
                binding.fjMoney.text = detail.fangjianMoney
                binding.info.text = detail.gonggongString
            }
        }
    }
}
