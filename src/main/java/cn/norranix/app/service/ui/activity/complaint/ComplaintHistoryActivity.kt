/*
 * Shows past complaints as a paged list. It configures the PageHelper held by the layout binding
 * with a page loader that calls the complaint service and with the history adapter.
 */
package cn.norranix.app.service.ui.activity.complaint

import android.os.Bundle
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.ComplaintHistory
import cn.norranix.app.service.service.ComplaintService
import cn.norranix.coresdk.baseui.widget.PageHelper
import app.binding.PageContentBinding as ActivityPageListBinding
import app.repair.adapter.ComplaintHistoryAdapter
import cn.norranix.coresdk.baseui.activity.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class ComplaintHistoryActivity : BaseActivity() {
    val binding: ActivityPageListBinding by viewBinding()
    val complaintService = ComplaintService()
    val historyAdapter = ComplaintHistoryAdapter()

    /**
     * Both casts assume the binding's helper and the adapter work with ComplaintHistory items.
     * Each load passes the page number from the helper together with a fixed page size of 10.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().setTitle("历史投诉")
        getToolBar().setUnderLineEnable(true)
        (binding.helper as PageHelper<ComplaintHistory>).setUp({ page: Int ->
            complaintService.getComplaintHistory(page, 10)
        }, adapter = historyAdapter as BaseQuickAdapter<ComplaintHistory, *>)
    }
}
