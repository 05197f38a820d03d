/*
 * Opens the message list as the shared test user from the Mine tab's right toolbar item, waits for
 * at least three rows with the second one bound, and checks that opening that row drops its unread
 * marker from the title. The unread count comes back through the global splash data, which the
 * test polls before reading the title again.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.MessageActivity
import cn.norranix.coresdk.widget.ToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading my messages (J14) from the Mine tab's message icon; opening one marks it read. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    @Test
    fun openingAMessageMarksItRead() {
        StartFlow.signIn(MineFlow.testUser())
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.RIGHT).performClick()
        val messages = launch(MessageActivity::class.java, nextStarted(main))
        val list = messages.findViewById<RecyclerView>(R.id.rv_content)
        // Both checks are needed, because the adapter can report items before a holder for
        // position 1 has been laid out.
        idleUntil("the messages") { list.adapter!!.itemCount >= 3 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("●\t社区活动", list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.widget.TextView>(R.id.txt_title).text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Taking the started intent removes it from the queue without building the detail
        // activity.
        nextStarted(messages)
        // The title is checked again only once the server's count shows the read has been
        // recorded.
        idleUntil("the server's unread count") { globalViewModel.splashLiveData.data?.msgnum == 1 }
        assertEquals("社区活动", list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.widget.TextView>(R.id.txt_title).text.toString())
    }
}
