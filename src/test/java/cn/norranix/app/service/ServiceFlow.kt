package cn.norranix.app.service

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.ServiceHomeFragment
import cn.norranix.app.StartFlow
import cn.norranix.app.StartFlow.idle
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.dialog.LeaseContractSelectDialog
import cn.norranix.app.common.viewmodel.globalViewModel
import org.robolectric.shadows.ShadowDialog

/** The service tab as the shared test user sees it, and the taps that lead from it. */
object ServiceFlow {

    val testUser = User(
        "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 101,
        "0.00", "0.00", 0, 0, "0", ""
    )

    /** Logs the test user in, opens the main screen and switches to the service tab. */
    fun serviceTab(): MainActivity {
        val index = globalViewModel.serviceIndexLiveData
        StartFlow.signIn(testUser)
        // an earlier test's logout may answer after this login: then the login is done again
        idleUntil("the user's leases") {
            if (index.success && index.data?.gongyu?.size != 2) globalViewModel.userLiveData.value = testUser
            index.success && index.data?.gongyu?.size == 2
        }
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(cn.norranix.app.common.R.id.click_more).performClick()
        idleUntil("the service tab") { main.supportFragmentManager.fragments.any { it is ServiceHomeFragment && it.isVisible } }
        return main
    }

    /** Taps the tab's entry, picks the lease at leasePosition if asked, and returns the screen opened. */
    fun <T : Activity> openEntry(main: MainActivity, entry: Int, screen: Class<T>, leasePosition: Int = 0): T {
        StartFlow.leasesSettled()
        tab(main).requireView().findViewById<View>(entry).performClick()
        idle()
        ShadowDialog.getShownDialogs().lastOrNull { it is LeaseContractSelectDialog && it.isShowing }?.let { dialog ->
            val list = (dialog.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as RecyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(leasePosition)!!.itemView.performClick()
            idle()
        }
        return launch(screen, nextStarted(main))
    }

    fun tab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<ServiceHomeFragment>().single()

    /** Taps the visible text (a toolbar item, a tab, a list row) and returns the screen it opened. */
    fun <T : Activity> tapText(from: Activity, text: String, screen: Class<T>): T {
        tapText(from, text)
        return launch(screen, nextStarted(from))
    }

    fun tapText(from: Activity, text: String) {
        var view = find(from.window.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on ${from.javaClass.simpleName}")
        // a label inside a tile: the tap reaches the tile that listens
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** How many entries a screen's list holds (without the load-more footer). */
    fun count(list: RecyclerView) = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size

    /** The row at position of a list that the screen has filled. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun logOut() {
        StartFlow.signOut()
    }

    fun started(from: Activity): Intent = nextStarted(from)
}
