package cn.norranix.app.mine.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.User

/** Signing in, following the screens a step starts, and reading what they show. */
object WalletTestSupport {
    fun signIn(uid: String = "10001", yue: String = "579.50", mobile: String = "13800000000") {
        StartFlow.signIn(User(
            uid, "123456", "", mobile, 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
            yue, yue, 1, 0, "40", "100"
        ))
    }

    fun signOut() {
        StartFlow.signOut()
    }

    /** Opens the screen the given one started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        StartFlow.idle()
        val intent: Intent = StartFlow.nextStarted(from)
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return StartFlow.launch(type, intent)
    }

    /** Taps the view that shows the given text. */
    fun click(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: throw AssertionError("no view shows $text")).performClick()
    }

    /** The rows a list's adapter holds (its load-more footer aside). */
    fun rows(list: RecyclerView): Int = (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
