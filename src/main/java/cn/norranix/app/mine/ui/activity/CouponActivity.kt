/*
 * Builds the coupon screen: a tab strip over a pager. onCreate sets the layout, the toolbar title
 * and a right-hand usage-rules item, then lifts the status layout by 10 dp. It then attaches the
 * pager adapter and links the tabs to the pager. Finally it observes two counts from
 * CounterViewModel and writes them into the first and second tab labels. The binding is created
 * lazily by reflection and needs setContentView to have run first.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import app.mine.adapter.CouponPagerAdapter
import app.mine.binding.TabContentBinding
import cn.norranix.app.mine.R
import app.mine.ui.listener.CouponWebClickListener
import app.mine.viewmodel.CounterViewModel
import cn.norranix.coresdk.baseui.util.dpToPx
import core.app.CoreApplication
import app.nav.ReflectUtils

class CouponActivity : BaseActivity() {
    private val viewBinding: TabContentBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Binds the content view's first child through the binding class's static bind(View)
        ReflectUtils.invokeMethod(
            TabContentBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as TabContentBinding
    }

    /**
     * Activity-scoped view model: count labels tab 0 and secondCount labels tab 1.
     */
    private val viewModel by viewModels<CounterViewModel>()
    companion object {
        // Index of the tab that shows the unused-coupon count.
        const val defaultIndex = 0
    }
    /**
     * Created on first use in onCreate, receiving this activity.
     */
    private val adapter: CouponPagerAdapter by lazy {
        CouponPagerAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        val toolBar = this.getToolBar()
        getToolBar().setTitle(getString(R.string.coupon))
        getToolBar().addRightViews(
            getToolBar().createItem().apply {
                text = getString(R.string.usage_rules)
                clickListener = CouponWebClickListener(this@CouponActivity)
            }.build()
        )
        val statusView = statusLayout as View
        // Subtracts 10 dp from the existing top margin, pulling the status layout upward. The
        // adjustment applies only when the params are MarginLayoutParams.
        statusView.layoutParams = (statusView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin -= (10).dpToPx()
        }
        viewBinding.contentPager.adapter = adapter
        // Links the tab strip to the pager whose adapter was just set, so the observers below can
        // look up tabs by index.
        viewBinding.tabView.setupWithViewPager(viewBinding.contentPager)
        // Runs with the current value and on each later change while the activity is active. If
        // getTabView returns null, the label is left unchanged.
        viewModel.count.observe(this, { count ->
            viewBinding.tabView.getTabView(defaultIndex)?.run {
                text = String.format(CoreApplication.instance.getString(R.string.coupon_unused), count)
            }
        })
        // The second tab's label gets secondCount through the coupon_used format string.
        viewModel.secondCount.observe(this, { count ->
            viewBinding.tabView.getTabView(1)?.run {
                text = String.format(CoreApplication.instance.getString(R.string.coupon_used), count)
            }
        })
    }

    fun getBinding(): TabContentBinding {
        return viewBinding
    }
}
