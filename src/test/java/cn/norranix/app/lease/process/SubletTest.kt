/*
 * Follows the sublet route for the shared tenant's first lease. The notice fragment's web page
 * agrees through its toApp bridge, the edit form must refuse to save without a check-in date, and
 * a saved form opens the sublet list showing that lease's title.
 */
package cn.norranix.app.lease.process

import android.widget.EditText
import cn.norranix.app.StartFlow
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.sublet.SubletActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletEditActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletListActivity
import cn.norranix.app.lease.ui.fragment.sublet.SubletNoteFragment
import cn.norranix.coresdk.widgets.InfoItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J34: sublet my room, from the notice page through the edit form to the list of sublet pages. */
@RunWith(RobolectricTestRunner::class)
class SubletTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun agreeingToTheNoticeFillingTheFormAndSavingListsTheSubletPage() {
        val index = LeaseFlow.open("lease/sublet/index", SubletActivity::class.java)
        LeaseFlow.waitFor("the notice") { index.supportFragmentManager.fragments.any { it is SubletNoteFragment } }
        val note = index.supportFragmentManager.fragments.first { it is SubletNoteFragment } as SubletNoteFragment
        // The agreement method is fetched with getDeclaredMethod and made accessible, so it is
        // called by reflection whatever its visibility, with no script run in the page.
        val toApp = shadowOf(note.webView).getJavascriptInterface("toApp")
        toApp.javaClass.getDeclaredMethod("tuizuXuzhiAgree").apply { isAccessible = true }.invoke(toApp)

        val edit = LeaseFlow.next(index, SubletEditActivity::class.java)
        val contact = edit.findViewById<InfoItemView>(R.id.iiv_contact_name)
        // The contact name fills in asynchronously after the form opens, so the wait keeps the
        // later taps from racing that load.
        LeaseFlow.waitFor("the contact") { contact.valueView.text.toString() == "张三" }

        // saving with no date shows the date item's hint and sends nothing
        LeaseFlow.tap(edit, R.id.tv_create_page)
        assertEquals(edit.getString(R.string.sublet_checkin_date_hint), LeaseFlow.lastToast())

        // The looper is idled so the date picker dialog is showing before its positive button
        // confirms the default date.
        edit.findViewById<InfoItemView>(R.id.iiv_checkin_date).performClick()
        StartFlow.idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive).performClick()
        edit.findViewById<EditText>(R.id.et_remarks).setText("采光好，近地铁")
        LeaseFlow.tap(edit, R.id.tv_create_page)

        LeaseFlow.waitFor("the list") { shadowOf(edit).peekNextStartedActivity() != null }
        val list = LeaseFlow.next(edit, SubletListActivity::class.java)
        // The list's title view exists only once the sublet pages have loaded, so finding it marks
        // the load as done.
        LeaseFlow.waitFor("the sublet page") { list.findViewById<android.widget.TextView>(R.id.tv_title) != null }
        assertEquals("阳光花园 3号楼 1单元 A101", LeaseFlow.text(list, R.id.tv_title))
        assertTrue(LeaseFlow.text(list, R.id.tv_desc).isNotEmpty())
    }
}
