/*
 * Drives the complaint form opened from the service tab through a refused submit with no category,
 * a choice of kind, category and text, and a successful filing. It then checks that the new
 * complaint heads the history screen opened from the form. ServiceFlow does the login, navigation
 * and row lookup, and logs out after each test.
 */
package cn.norranix.app.service

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.service.ui.activity.complaint.ComplaintActivity
import cn.norranix.app.service.ui.activity.complaint.ComplaintHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Filing a complaint from the service tab, and the user's past complaints. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun aComplaintOfAChosenTypeIsFiledAndHeadsTheHistory() {
        val form = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_complaint, ComplaintActivity::class.java)
        val types = form.findViewById<android.widget.LinearLayout>(R.id.layout_item)
        // The category tiles load asynchronously, so the test waits for the first three before
        // pressing submit with none chosen.
        idleUntil("the complaint types") { types.childCount == 3 }
        val submit = form.findViewById<TextView>(R.id.btn_submit)
        submit.performClick()
        assertEquals("请选择投诉分类后再提交！", ShadowToast.getTextOfLatestToast())

        ServiceFlow.tapText(form, "建议")
        // Choosing 建议 replaces the tiles with that kind's two, which must be in place before 公寓设施
        // can be found and tapped.
        idleUntil("the suggestion types") { types.childCount == 2 }
        ServiceFlow.tapText(form, "公寓设施")
        form.findViewById<EditText>(R.id.edt_content).setText("洗衣房烘干机坏了")
        submit.performClick()
        idleUntil("the answer") { ShadowToast.getTextOfLatestToast() == "投诉成功，星禾工作人员会尽快为您处理！" }

        val history = ServiceFlow.tapText(form, "历史投诉", ComplaintHistoryActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.rv_content)
        // The count of three assumes two earlier complaints besides the new one, which is expected
        // at position 0.
        idleUntil("the history") { ServiceFlow.count(rows) == 3 }
        assertEquals("公寓设施", ServiceFlow.row(rows, 0).findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("待处理", ServiceFlow.row(rows, 0).findViewById<TextView>(R.id.txt_status).text.toString())
    }
}
