/*
 * Lists the repair records for the room of the lease passed in as a nav param. The records are
 * fetched page by page from RepairService through a PageHelper that fills historyAdapter, and a
 * tap on a record is handled by RepairHistoryClickListener.
 */
package cn.norranix.app.service.ui.activity.repair

import android.os.Bundle
import app.binding.PageContentBinding
import app.repair.click.RepairHistoryClickListener
import app.repair.adapter.RepairHistoryAdapter
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.RepairHistory
import cn.norranix.app.service.service.RepairService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.navParams
import com.chad.library.adapter.base.BaseQuickAdapter

class RepairHistoryActivity : BaseActivity() {

    private val binding: PageContentBinding by viewBinding<PageContentBinding>()
    private val pageHelper: PageHelper<RepairHistory> by lazy { binding.helper as PageHelper<RepairHistory> }

    val lease: LeaseContract by navParams("user_lease")

    private val repairService = RepairService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)

        getToolBar().apply {
            setTitle(getString(R.string.repair))
            setUnderLineEnable(true)
        }

        // The loader gets the page number from PageHelper as it and asks for ten records per page;
        // refresh and load-more keep PageHelper's defaults.
        pageHelper.setUp(
            pageLoader = { repairService.getRepairHistory(lease.fangjian_id, it, 10) },
            adapter = historyAdapter as BaseQuickAdapter<RepairHistory, *>
        )

        historyAdapter.setOnItemClickListener(RepairHistoryClickListener(this))
    }

    /**
     * Built at construction, since it needs no nav params, and shared by setUp and the click
     * listener.
     */
    val historyAdapter = RepairHistoryAdapter()

}
