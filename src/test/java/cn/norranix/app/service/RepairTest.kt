/*
 * Walks the repair flow from the service tab. A repair is reported with an item, a description and
 * two photos, and must then head the history. An existing repair's progress must end in a finished
 * step that offers a rating. A rating the server refuses must show the server's message. Screens
 * are opened through ServiceFlow taps and launch, which builds each started screen from the intent
 * the previous one recorded. The photo upload is answered with receiveResult without running the
 * upload page.
 */
package cn.norranix.app.service

import cn.norranix.app.StartFlow
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.service.service.const_.EvaluteType
import cn.norranix.app.service.service.entity.EvaluteParams
import cn.norranix.app.service.ui.activity.EvaluationAddActivity
import cn.norranix.app.service.ui.activity.repair.RepairActivity
import cn.norranix.app.service.ui.activity.repair.RepairAddActivity
import cn.norranix.app.service.ui.activity.repair.RepairAddSucceedActivity
import cn.norranix.app.service.ui.activity.repair.RepairDetailActivity
import cn.norranix.app.service.ui.activity.repair.RepairHistoryActivity
import cn.norranix.coresdk.widgets.InfoItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reporting a repair and following it, from the service tab's repair entry. */
@RunWith(RobolectricTestRunner::class)
class RepairTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun aReportedRepairReachesTheServerAndHeadsTheRoomsHistory() {
        val repair = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_fix, RepairActivity::class.java)
        val add = ServiceFlow.tapText(repair, "水路管件", RepairAddActivity::class.java)
        val submit = add.findViewById<TextView>(R.id.txt_submit)
        submit.performClick()
        // With no item picked, submit only shows this toast.
        assertEquals("请选择维修项目", ShadowToast.getTextOfLatestToast())

        // Row 1 of the item list is the second item, and picking it fills in the price shown in
        // txt_money.
        ServiceFlow.row(add.findViewById(R.id.rv_item), 1).performClick()
        assertEquals("100元起", add.findViewById<TextView>(R.id.txt_money).text.toString())
        add.findViewById<EditText>(R.id.et_content).setText("马桶水箱不停流水")
        // two photos come back from the upload page that the photo row opens
        val upload = add.findViewById<InfoItemView>(R.id.info_upload)
        upload.performClick()
        // receiveResult hands add the result of the intent it started, with two ImageEntity
        // objects under the navigator key, and the photo row reports their count.
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, Intent().putExtra(
            "navigator_transmit_data_auto_key", arrayListOf(ImageEntity("a.png"), ImageEntity("b.png"))))
        assertEquals("已上传2张图片", upload.valueView.text.toString())
        submit.performClick()
        // Polls until the next started intent names the success screen, and stays null until the
        // request has returned.
        idleUntil("the result page") { nextStartedOrNull(add) == RepairAddSucceedActivity::class.java.name }

        // The tap is made on the add screen, whose view tree stays readable here after it has
        // started the result page.
        val history = ServiceFlow.tapText(add, "我的报修", RepairHistoryActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.rv_content)
        // Three rows are expected, the new report first.
        idleUntil("the history") { ServiceFlow.count(rows) == 3 }
        val newest = ServiceFlow.row(rows, 0)
        // The title joins the category and the chosen item as "水路管件-马桶".
        assertEquals("水路管件-马桶", newest.findViewById<TextView>(R.id.txt_week).text.toString())
        assertEquals("待处理", newest.findViewById<TextView>(R.id.txt_status).text.toString())
    }

    @Test
    fun aPendingRepairsProgressMovesOnWhenAskedAndOffersTheRating() {
        val repair = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_fix, RepairActivity::class.java)
        val history = ServiceFlow.tapText(repair, "我的报修", RepairHistoryActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.rv_content)
        // At least two rows, since a report filed by another test may also be present.
        idleUntil("the history") { ServiceFlow.count(rows) >= 2 }
        // the seed's pending repair, seen pending before, has been done by now
        val detail = ServiceFlow.tapText(history, "电路灯具-照明灯", RepairDetailActivity::class.java)
        val steps = detail.findViewById<RecyclerView>(R.id.rv_schedule)
        // Two progress steps: row 0 is the finished one, which carries the rating button.
        idleUntil("the progress") { ServiceFlow.count(steps) == 2 }
        val done = ServiceFlow.row(steps, 0)
        assertEquals("维修完成", done.findViewById<TextView>(R.id.txt_status).text.toString())
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.txt_btn).visibility)

        done.findViewById<View>(R.id.txt_btn).performClick()
        val rating = launch(EvaluationAddActivity::class.java, nextStarted(detail))
        // The rating screen must receive the repair type and the ids 902 and 101 as one
        // EvaluteParams, compared by equality.
        assertEquals(EvaluteParams(EvaluteType.REPAIR, 902, 101),
            rating.intent.extras!!.get("navigator_transmit_data_auto_key"))
    }

    @Test
    fun aRepairRatedBeforeRefusesASecondRatingWithTheServersWord() {
        // Skips the tab: it signs in and starts the rating screen directly with a hand-built
        // intent for repair 901.
        StartFlow.signIn(ServiceFlow.testUser)
        val rating = launch(EvaluationAddActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EvaluationAddActivity::class.java)
                .putExtra("navigator_transmit_data_auto_key", EvaluteParams(EvaluteType.REPAIR, 901, 101)))
        rating.findViewById<TextView>(R.id.ltv_submit).performClick()
        // The expected toast is the server's refusal text, not a message built by the app.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该维修暂不可评价" }
    }

    /**
     * peekNextStartedActivity reads the next started intent without removing it, and gives null
     * until one has been started, so idleUntil keeps polling.
     */
    private fun nextStartedOrNull(from: android.app.Activity) =
        org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity()?.component?.className
}
