/*
 * Lists electricity fee records for the lease contract's fangjian_id in pages of 10, under a
 * transparent full-screen toolbar with a header for the latest reading. The PageHelper from the
 * bound layout calls the service with each page number and fills the adapter. Its pageLiveData
 * also drives the header: money and readings from the page's near entry. The binding and
 * pageHelper are lazy, so they are touched only after setContentView in onCreate.
 */
package cn.norranix.app.service.ui.activity.ammeter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.seekbar.ItemDividerDecoration
import app.nav.ReflectUtils
import app.service.binding.PageListBinding
import app.repair.adapter.ElectricityFeeAdapter
import app.service.ammeter.click.AmmeterItemClickListener
import app.service.ammeter.click.AmmeterListClickListener
import app.service.ammeter.click.AmmeterWebUrlClickListener
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.ElectricityFee
import cn.norranix.app.service.entity.ElectricityFeePage
import cn.norranix.app.service.service.AmmeterService
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.observeValue
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.navParams

class AmmeterListActivity : BaseActivity() {
    // Binds the first child of the content view through the binding class's static "bind" method
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            PageListBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as PageListBinding
    }
    /**
     * The cast is unchecked because of generic erasure. The helper's element type has to match the
     * ElectricityFee items of the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private val pageHelper by lazy { binding.pageHelper as PageHelper<ElectricityFee> }
    /**
     * Read from the navigation params under "user_lease". Its fangjian_id is used for every page
     * load.
     */
    val leaseContract by navParams<LeaseContract>("user_lease")
    val ammeterService = AmmeterService()
    val adapter = ElectricityFeeAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ammeter_list)
        // These flags let the content draw under the status bar, which is then made transparent.
        // The toolbar padding set further down keeps its items clear of that bar.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        val toolBar = enableToolBar(false)
        // The default toolbar items are cleared so only the custom back, title and problem items
        // are shown.
        toolBar.removeAllViews()
        val back = toolBar.createItem().apply {
            withIcon(R.drawable.ic_back_white)
            clickListener = AmmeterListClickListener(this@AmmeterListActivity)
        }.build()
        toolBar.addLeftViews(back)
        val tvTitle = toolBar.createItem().apply {
            text = getString(R.string.ammeter)
            textColor = getColor(R.color.white)
            textSize = 16
        }.build()
        toolBar.setCenterView(tvTitle)
        toolBar.setBackgroundColor(Color.TRANSPARENT)
        val btnProblem = toolBar.createItem().apply {
            withIcon(R.drawable.icon_problem)
            // 22 dp is converted to pixels, for example 66 px on a screen with density 3.
            iconSize = ReflectUtils.dp2px(22.0f)
            clickListener = AmmeterWebUrlClickListener
        }.build()
        toolBar.addRightViews(btnProblem)
        // Top padding equal to the status bar height pushes the toolbar items below the
        // transparent status bar.
        toolBar.setPadding(0, toolBar.resources.getStatusBarHeight(), 0, 0)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                this,
                1,
                -1
            )
        )
        // pageLoader receives the page number as it. The page size is fixed at 10 for every
        // request.
        pageHelper.setUp(
            pageLoader = {
                ammeterService.getElectricityFeePage(leaseContract.fangjian_id, it, 10)
            },
            adapter = adapter as BaseQuickAdapter<ElectricityFee, *>,
        )
        adapter.setOnItemClickListener(AmmeterItemClickListener(this))
        // Only successful responses update the header. On failure the earlier text stays.
        pageHelper.pageLiveData.observeValue(this) { api ->
            if (api.success) {
                // If data is not an ElectricityFeePage, the safe cast gives null. The header then
                // takes the else branch and the readings are set to null.
                val page = api.data as? ElectricityFeePage
                val near = page?.near
                // Only elecStatus 1 with a non-null near shows the money. A null near, or any
                // other status such as 0, shows the fallback label and "---".
                if (near != null && near.elecStatus == 1) {
                    binding.tipsText.text = "上期/昨天用电费用(元)"
                    binding.feiyong.text = near.money
                } else {
                    binding.tipsText.text = "电表离线"
                    binding.feiyong.text = "---"
                }
                // The readings are set whatever the status, so an offline meter still shows its
                // last fangjianDushu and gonggongDushu.
                binding.dushuFangjian.text = page?.near?.fangjianDushu
                binding.dushuGonggong.text = page?.near?.gonggongDushu
            }
        }
    }
}
