/*
 * Shows the cleaning plans for the room of the lease passed in navigation. onCreate must call
 * setContentView before anything touches the lazy binding, because the binding is built from the
 * content frame's first child. The page helper is also taken from that binding. The helper's fetch
 * lambda calls the clean service with the lease's fangjian_id and rewraps the reply so its list
 * becomes a page for cleanAdapter.
 */
package cn.norranix.app.service.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.service.binding.ImagePageBinding
import app.repair.adapter.CleanPlanAdapter
import app.service.click.CleanPlanItemClickListener
import app.service.click.CommonWebUrlClickListener
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.CleanPlan
import cn.norranix.app.service.service.CleanService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.baseui.widget.toPage
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.norranix.coresdk.router.navParams

class CleanActivity : BaseActivity() {
    // Binds the view set by setContentView through the binding class's static "bind" method
    private val bindingLazy = lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Before setContentView the content frame has no child to bind, so the first access fails
        // instead of binding nothing.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            ImagePageBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as ImagePageBinding
    }
    private val binding by bindingLazy
    private val pageHelperLazy: Lazy<PageHelper<CleanPlan>> = lazy {
        binding.pageHelper as PageHelper<CleanPlan>
    }
    private val pageHelper by pageHelperLazy
    /**
     * Read from navigation params under "user_lease"; its value is first needed inside the page
     * fetch.
     */
    val leaseContractLazy = navParams<LeaseContract>("user_lease")
    private val cleanService: CleanService = CleanService()
    val cleanAdapter = CleanPlanAdapter()

    companion object {
        const val FIRST_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean)
        getToolBar().run {
            setTitle(this@CleanActivity.getString(R.string.clean_keeping))
            setUnderLineEnable(true)
        }
        binding.recyclerView.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        // Pull-to-refresh and load-more are both disabled, so the whole plan list comes from this
        // request.
        pageHelper.setUp({
            val api = cleanService.getCleanPlans(leaseContractLazy.value.fangjian_id)
            NorranixApi(
                api.code, api.message, api.reqtype, api.reqtime,
                api.data?.let { it.toMutableList().toPage() }
            )
        }, enableRefreshUp = false, enableLoadMore = false, adapter = cleanAdapter as BaseQuickAdapter<CleanPlan, *>)

        binding.image.setOnClickListener(CommonWebUrlClickListener)
        cleanAdapter.setOnItemClickListener(CleanPlanItemClickListener(this@CleanActivity))
    }
}
