/*
 * Tests the cleaning plan screen opened from the service tab, with ServiceFlow handling
 * navigation, row lookup and sign-out. Weeks are listed newest first: an uncleaned week answers
 * with a dialog, and a cleaned week opens the rating screen. The rating is submitted twice and
 * then checked on the server through CleanService. latestDialogText flattens the newest dialog's
 * texts so contains checks can be run on them.
 */
package cn.norranix.app.service

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.service.service.CleanService
import cn.norranix.app.service.ui.activity.CleanActivity
import cn.norranix.app.service.ui.activity.EvaluationAddActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The cleaning plan of a room, and rating a cleaned week. */
@RunWith(RobolectricTestRunner::class)
class CleanTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun aCleanedWeekTakesOneRatingAndAnUncleanedOneSaysWhy() {
        val clean = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_clear, CleanActivity::class.java, leasePosition = 1)
        val weeks = clean.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil("the plan") { ServiceFlow.count(weeks) == 3 }
        // newest first: week 3 not cleaned yet, week 2 waits for its rating
        ServiceFlow.row(weeks, 0).performClick()
        assertTrue(latestDialogText().contains("该周暂未保洁\n请保洁后再来评价~"))
        ServiceFlow.row(weeks, 1).performClick()
        // The rating screen is launched from the intent the plan screen started, without checking
        // its class.
        val rating = launch(EvaluationAddActivity::class.java, nextStarted(clean))
        assertNotNull(ServiceFlow.find(rating.window.decorView) { it is TextView && it.text.toString() == "保洁评价" })
        // the stars have their art, empty and full
        val stars = rating.findViewById<cn.norranix.app.common.ui.view.RatingView>(R.id.rv_rating)
        assertTrue(stars.backgroundBitmap != null && stars.progressBitmap != null)

        rating.viewModel.rating.value = 3
        rating.findViewById<TextView>(R.id.ltv_submit).performClick()
        // A three-star rating without a picture is refused at once.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())

        // The same form with five stars and a text goes through without any picture.
        rating.viewModel.rating.value = 5
        rating.findViewById<EditText>(R.id.edt_content).setText("打扫得很干净")
        rating.findViewById<TextView>(R.id.ltv_submit).performClick()
        idleUntil("the thanks") { ShadowDialog.getLatestDialog()?.isShowing == true && latestDialogText().contains("评价成功") }
        // Reads the plans back from the service. single fails unless exactly one plan has that id.
        val week2 = runBlocking { CleanService().getCleanPlans(102) }.data!!.single { it.id == 10202 }
        assertEquals("已评价", week2.status_zh)
    }

    private fun latestDialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()
        val texts = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        // The texts are joined with "|", so a check that contains a line break can only match
        // within a single TextView's text.
        return texts.joinToString("|")
    }
}
