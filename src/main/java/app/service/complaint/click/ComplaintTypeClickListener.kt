/*
 * Each instance is bound to one complaint type; a click stores that type as the view model's
 * selected type and replaces any earlier choice.
 */
package app.service.complaint.click

import android.view.View
import cn.norranix.app.service.entity.ComplaintType
import cn.norranix.app.service.ui.activity.complaint.ComplaintActivity

/**
 * 选择投诉类型点击事件
 */
class ComplaintTypeClickListener(private val activity: ComplaintActivity,private val type: ComplaintType) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.selectedType.value = type
    }
}
