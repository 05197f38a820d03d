/*
 * Walks the app by touch from the consent screen to one house's details and runs
 * ScreenCheck.faults on each window it reaches. StartFlow launches each activity from the intent
 * the previous screen started, so each step depends on the tap before it. idleUntil waits for data
 * that loads later before a check or tap reads the screen. The bottom navigation's tabs are
 * checked in turn, then the walk returns to the house tab.
 */
package cn.norranix.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.R
import cn.norranix.app.common.ui.activity.GuideActivity
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.activity.SplashActivity
import cn.norranix.app.common.ui.activity.SplashOnActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.app.mine.ui.fragment.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The way in from the first screen on a phone of 360 by 740 dp, by touch alone: the terms, the
 * guide, each tab, a house from the list and the login page. On each screen every control and text
 * that shows has a size, lies on the screen (or in what scrolls it) and is what a touch at its
 * middle reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {

    @After
    fun tearDown() {
        // Signs out through StartFlow after each test, whatever point the walk reached.
        StartFlow.signOut()
    }

    private fun assertUsable(screen: String, root: View) {
        // An empty list means no fault; otherwise the failure names the screen and shows one line
        // per fault.
        assertEquals(screen, emptyList<String>(), ScreenCheck.faults(root))
    }

    @Test
    fun eachScreenNearTheStartShowsItsControlsWhereATouchReachesThem() {
        val consent = launch(SplashOnActivity::class.java)
        val terms = ShadowDialog.getLatestDialog()
        assertUsable("terms", terms.window!!.decorView)
        // The terms dialog is left by its negative button, and the consent activity's next started
        // intent is what opens the splash.
        ScreenCheck.tap(terms.findViewById(R.id.tv_dialog_neg))

        val splash = launch(SplashActivity::class.java, nextStarted(consent))
        val guide = launch(GuideActivity::class.java, nextStarted(splash))
        assertUsable("guide", guide.window.decorView)
        // Jumps to page 4 without animation; the tap waits until the open button there is shown,
        // since tap reads its place on screen.
        guide.binding.vpGuide.setCurrentItem(4, false)
        idleUntil("the last guide page") { guide.binding.ivOpen.isShown }
        ScreenCheck.tap(guide.binding.ivOpen)

        val main = launch(MainActivity::class.java, nextStarted(guide))
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        idleUntil("the home data") { home.storyAdapter.data.isNotEmpty() }
        assertUsable("home", main.window.decorView)
        val nav = main.binding.bnvBottomNav
        // Starts at 1 because tab 0, home, is already checked above.
        for (i in 1 until nav.menu.size()) {
            ScreenCheck.tap(nav.findViewById(nav.menu.getItem(i).itemId))
            assertUsable(nav.menu.getItem(i).title.toString(), main.window.decorView)
        }

        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The hidden-user icon on the mine tab is expected to start the login page.
        ScreenCheck.tap(mine.binding.userIconHide)
        val login = launch(UserLoginActivity::class.java, nextStarted(main))
        assertUsable("login", login.window.decorView)

        ScreenCheck.tap(nav.findViewById(R.id.nav_house))
        val houses = main.supportFragmentManager.fragments.filterIsInstance<HouseListFragment>().single()
        val list: RecyclerView = houses.binding.contentList
        // The first row is tapped only once the list has laid out children, as getChildAt(0) would
        // otherwise be null.
        idleUntil("the house list") { list.childCount > 0 }
        ScreenCheck.tap(list.getChildAt(0))
        val detail = launch(HouseDetailActivity::class.java, nextStarted(main))
        // Waits for the price so the check sees the loaded details rather than an empty layout.
        idleUntil("the detail") { detail.binding.tvPrice.text.isNotEmpty() }
        assertUsable("house", detail.window.decorView)
    }
}
