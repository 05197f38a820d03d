/*
 * Shows one repair record passed in through navigation: its title and text, a list of its images,
 * and a schedule list fetched from the server. The lease and the record arrive as nav params.
 * Their room id and record id feed RepairService.getRepairSchedule, whose response is rewrapped as
 * a single page for the PageHelper that fills scheduleAdapter. Image taps go to
 * RepairImageClickListener, and taps on child views inside schedule rows go to
 * RepairDetailButtonClickListener; both are registered after the views are filled.
 */
package cn.norranix.app.service.ui.activity.repair

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.service.binding.ScheduleBinding
import app.repair.click.RepairDetailButtonClickListener
import app.repair.click.RepairImageClickListener
import app.repair.adapter.RepairScheduleAdapter
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.util.loadImage
import cn.norranix.coresdk.baseui.widget.toPage
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.RepairHistory
import cn.norranix.app.service.entity.RepairSchedule
import cn.norranix.app.service.service.RepairService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.navParams

class RepairDetailActivity : BaseActivity() {

    private val binding: ScheduleBinding by viewBinding<ScheduleBinding>()
    /**
     * Lazy, so binding.phSchedule is first read inside onCreate, after setContentView; the cast
     * fixes the item type to RepairSchedule to match scheduleAdapter.
     */
    private val pageHelper by lazy { binding.phSchedule as PageHelper<RepairSchedule> }

    private val repairService = RepairService()

    /**
     * Both values come from the navigation arguments under these keys, so the caller must supply
     * each; onCreate reads them before any network call.
     */
    val lease: LeaseContract by navParams("user_lease")
    val repairHistory: RepairHistory by navParams("service_repair_history")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_detail)

        getToolBar().apply {
            setTitle("维修详情")
            setUnderLineEnable(true)
        }

        binding.txtTitle.text = repairHistory.biaoti
        binding.txtContent.text = repairHistory.neirong
        binding.rvPic.run {
            // An empty image list hides the view and leaves it without an adapter; with, say, two
            // URLs the view is shown and imageAdapter holds both.
            if (repairHistory.tupian.size > 0) {
                visibility = View.VISIBLE
                adapter = imageAdapter
            } else {
                visibility = View.GONE
            }
        }

        // The schedule is loaded as one page, so refresh and load-more are off. The response keeps
        // code, message, reqtype and reqtime as received; only data passes through toPage, and a
        // null data stays null.
        pageHelper.setUp(
            pageLoader = {
                val api = repairService.getRepairSchedule(lease.fangjian_id, repairHistory.id)
                NorranixApi(
                    api.code,
                    api.message,
                    api.reqtype,
                    api.reqtime,
                    api.data?.let { it.toMutableList().toPage() }
                )
            },
            enableRefreshUp = false,
            enableLoadMore = false,
            adapter = scheduleAdapter as BaseQuickAdapter<RepairSchedule, *>
        )

        imageAdapter.setOnItemClickListener(RepairImageClickListener(this))
        scheduleAdapter.setOnItemChildClickListener(RepairDetailButtonClickListener(this))
    }

    private val imageAdapter by quickAdapter<String> {
        setItems(repairHistory.tupian)

        configView {
            defaultLayoutId = R.layout.item_image
        }
        setItemConverter { item ->
            getView<ImageView>(R.id.image).loadImage(item)
        }
    }

    /**
     * Lazy, so repairHistory is not read until onCreate first touches the adapter in
     * pageHelper.setUp.
     */
    private val scheduleAdapter by lazy { RepairScheduleAdapter(repairHistory) }

}
