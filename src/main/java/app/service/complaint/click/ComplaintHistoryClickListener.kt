/*
 * Opens the complaint history page from the complaint activity by routing the activity's navigator
 * to a fixed service path, with no extra arguments.
 */
package app.service.complaint.click

import android.view.View
import cn.norranix.app.service.ui.activity.complaint.ComplaintActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * 跳转至投诉建议历史记录页点击事件
 */
class ComplaintHistoryClickListener(private val activity: ComplaintActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findNavigator().withPath("service/complaint/history").navigate(null)
    }
}
