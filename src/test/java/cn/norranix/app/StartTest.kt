/*
 * Runs the app's start sequence under Robolectric, screen by screen. StartFlow.launch creates each
 * activity, shows it unless it finished in onCreate, and idles the main looper. The next screen is
 * then launched from the intent the previous one started, which nextStarted reads. The consent
 * state is read from the "tag" SharedPreferences entry and an MMKV key. The later-launch test
 * writes false to both before launching, and after that no dialog appears and the guide is
 * skipped. idleUntil lets HTTP answers and image decoding land before each assertion.
 */
package cn.norranix.app

import android.app.Activity
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import app.banner.BannerAdapter
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.StartFlow.screenshot
import cn.norranix.app.common.R
import cn.norranix.app.common.ui.activity.GuideActivity
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.activity.SplashActivity
import cn.norranix.app.common.ui.activity.SplashOnActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import com.tencent.mmkv.MMKV
import core.app.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The program's start through the real Application and screens against the backend's stand-in
 * (started for the test JVM by StubServerListener). Each screen is drawn to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Test
    fun agreeingLeadsThroughSplashAndGuideToTheHomeTabFilledFromTheServer() {
        // Every later step relies on the app's own Application having run its start-up, not a
        // default one.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        // On a first run the consent dialog is shown at once; ShadowDialog.getLatestDialog returns
        // the last dialog shown in this test's sandbox.
        val consent = launch(SplashOnActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        screenshot(consent, "1-consent", dialog)
        // tv_dialog_neg is the agreeing button here; the declining test clicks tv_dialog_pos.
        // Agreeing finishes the consent screen and starts the splash.
        dialog.findViewById<View>(R.id.tv_dialog_neg).performClick()
        assertTrue(consent.isFinishing)

        // first launch: the splash hands over to the guide at once
        val splash = launch(SplashActivity::class.java, nextStarted(consent))
        // The splash finishes itself once it has started the guide, which is why it reports
        // isFinishing.
        val guide = launch(GuideActivity::class.java, nextStarted(splash))
        assertTrue(splash.isFinishing)
        screenshot(guide, "2-guide")
        // Jumps to the fifth page (index 4) with no smooth scroll; the open button is shown only
        // once the page change is handled, hence the wait that follows.
        guide.binding.vpGuide.setCurrentItem(4, false)
        idleUntil("the last guide page") { guide.binding.ivOpen.visibility == View.VISIBLE }
        screenshot(guide, "3-guide-last")
        guide.binding.ivOpen.performClick()
        assertTrue(guide.isFinishing)

        // The intent the guide started carries whatever extras it set into MainActivity.
        val main = launch(MainActivity::class.java, nextStarted(guide))
        // single() fails if MainActivity hosts no HomeFragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The home lists fill from the HTTP answer on a later looper turn, so an assertion made
        // right after launch would see them empty.
        idleUntil("the home data") { home.storyAdapter.data.isNotEmpty() }
        // The banner image only becomes a TransitionDrawable once a picture has been set with a
        // cross-fade, so the type marks the decoded banner.
        idleUntil("the banner picture") {
            main.findViewById<ImageView>(cn.norranix.app.common.R.id.banner_image)?.drawable is TransitionDrawable
        }
        screenshot(main, "4-home")
        // Scrolls nsvRoot so that rvEntiretyShare is in view for the second screenshot.
        home.binding.nsvRoot.scrollTo(0, home.binding.rvEntiretyShare.top)
        screenshot(main, "5-home-lists")
        // a house with no special price (tejia_lx 0) shows no special badge
        assertEquals(View.GONE, home.entiretyShareAdapter.getViewByPosition(0, R.id.iv_tejia)!!.visibility)
        // realCount, not the pager's item count, holds the number of banner entries from the
        // server.
        assertEquals(3, (home.binding.vpBanner.adapter as BannerAdapter<*>).realCount)
        // Sizes are listed in the order of the adapters, so [3, 3, 2, 2, 2] means three features,
        // three flat shares, two entirety shares, two bellebex items and two stories.
        assertEquals(listOf(3, 3, 2, 2, 2), listOf(home.featureAdapter, home.flatShareAdapter,
            home.entiretyShareAdapter, home.bellebexAdapter, home.storyAdapter).map { it.data.size })
    }

    @Test
    fun decliningEndsTheApp() {
        val consent = launch(SplashOnActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        // tv_dialog_pos is the declining button: it dismisses the dialog and finishes the screen,
        // and no activity is started.
        dialog.findViewById<View>(R.id.tv_dialog_pos).performClick()

        assertFalse(dialog.isShowing)
        assertTrue(consent.isFinishing)
        assertNull(shadowOf(consent).nextStartedActivity)
        // getBoolean with a default of true passes when the key is unset or true; it fails only if
        // declining wrote false.
        assertTrue(consent.getSharedPreferences("PREFERENCE_NAME", Activity.MODE_PRIVATE).getBoolean("tag", true))
    }

    @Test
    fun aLaterLaunchSkipsConsentAndGuideAndTheSplashAdCountsDownToMain() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the value is stored before the consent screen reads
        // it.
        app.getSharedPreferences("PREFERENCE_NAME", Activity.MODE_PRIVATE).edit().putBoolean("tag", false).commit()
        MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)!!.edit().putBoolean("SP_KEY_APP_FRIST_LAUNCH", false).commit()

        val consent = launch(SplashOnActivity::class.java)
        // Null means no dialog was shown at all in this sandbox, which confirms that consent is
        // skipped.
        assertNull(ShadowDialog.getLatestDialog())
        val splash = launch(SplashActivity::class.java, nextStarted(consent))
        val skip = splash.findViewById<android.widget.TextView>(R.id.tv_skip)
        // The skip label reaching full alpha marks the splash picture as loaded.
        idleUntil("the splash picture") { skip.alpha == 1f }
        // The label reads "跳过" and then "3s" on a second line: the countdown starts at three
        // seconds.
        assertEquals("跳过\n3s", skip.text.toString())
        screenshot(splash, "6-splash-ad")
        assertNull(shadowOf(splash).nextStartedActivity)

        // Advancing the looper's clock by four seconds runs past the three-second countdown;
        // before that, no activity was started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }
}
