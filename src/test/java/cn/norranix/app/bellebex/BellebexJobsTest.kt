/*
 * Walks the community tab and the points mall through real screens backed by the StubServer.
 * Before each test the user with uid 10001 is signed in, and afterwards StartFlow.signOut closes
 * every screen and waits for the background reloads. communityTab launches MainActivity on the
 * bellebex tab, and mall() follows its goods link to ScoreMallActivity. open() goes through
 * Navigator by path, the way the app's listeners do. A click on a screen records an intent,
 * nextStarted reads it back, and launch shows the next activity from it. The server keeps its
 * per-user ledger between tests, so ledger checks look for one matching entry with any, not for an
 * exact list.
 */
package cn.norranix.app.bellebex

import cn.norranix.app.StartFlow
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.ScoreDetailAdapter
import app.navigator.Navigator
import app.payway.dialog.PaywayDialog
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.bellebex.ui.activity.BellebexListActivity
import cn.norranix.app.bellebex.ui.activity.CooperativeWelfareActivity
import cn.norranix.app.bellebex.ui.activity.MemorabiliaListActivity
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeHistoryActivity
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeLeaderboardActivity
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity
import cn.norranix.app.bellebex.ui.activity.mall.ScoreDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.app.bellebex.ui.fragment.BellebexHomeFragment
import cn.norranix.app.bellebex.viewmodel.LeaderboardViewModel
import cn.norranix.app.common.entity.HomeList
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.coresdk.widget.ToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The community tab and the points mall, from the main screen's tab and the screens' own taps,
 * against the server stand-in (whose state, keyed by uid, lives for the whole test JVM).
 */
@RunWith(RobolectricTestRunner::class)
class BellebexJobsTest {

    @Before
    fun logIn() {
        // User's arguments are positional; signIn only compares the uid, here "10001", and sets
        // the user again until it stays.
        StartFlow.signIn(User(
            "10001", "123456", "", "13800000000", 1, "", "测试租客", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
            "0.00", "0.00", 0, 0, "0", ""
        ))
    }

    @After
    fun logOut() {
        // Closing screens here stops them observing the app-wide user after the test ends.
        StartFlow.signOut()
    }

    private fun communityTab(): Pair<MainActivity, BellebexHomeFragment> {
        val main = launch(MainActivity::class.java)
        // Setting selectedItemId fires the bottom navigation's listener as a tap would, which adds
        // the BellebexHomeFragment.
        main.binding.bnvBottomNav.selectedItemId = R.id.nav_bellebex
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BellebexHomeFragment>().single()
        // The tab counts as ready once its activity list has data; the other sections may still be
        // loading.
        idleUntil("the community home") { tab.activityAdapter.data.isNotEmpty() }
        return main to tab
    }

    /** The points mall, from the community tab's goods section. */
    private fun mall(): ScoreMallActivity {
        val (main, tab) = communityTab()
        // The click records an intent on MainActivity, not on the fragment, so nextStarted reads
        // it from main.
        tab.binding.tvMallSeemore.performClick()
        return launch(ScoreMallActivity::class.java, nextStarted(main))
    }

    /** Opens the route from a host the way the app's listeners do, and shows the started screen. */
    private fun <T : Activity> open(from: Activity, path: String, type: Class<T>): T {
        // navigate(null) starts the route's activity from `from`, so its intent is recorded on
        // that activity's shadow.
        Navigator.build(from).withPath(path).navigate(null)
        return launch(type, nextStarted(from))
    }

    @Test
    fun j61CommunityTabShowsTheStandInsActivitiesOffersAndGoods() {
        val (_, tab) = communityTab()
        // The tab shows exactly these two activities, in this order.
        assertEquals(listOf("租客美食节 报名领积分", "周末电影夜 免费观影"), tab.activityAdapter.data.map { (it as HomeList).title })
        assertEquals(2, tab.welfareAdapter.data.size)
        assertEquals(View.VISIBLE, tab.binding.groupWelfare.visibility)
        // Measures rvMall with unspecified sizes before its adapter's data is read.
        tab.binding.rvMall.measure(0, 0)
        // Only the presence of this one good is required; the rest of the list is not checked.
        assertTrue(tab.exchangeAdapter.data.any { (it as HomeList).title == "蓝牙音箱" })
    }

    @Test
    fun j62ActivityListOpensFromTheTabAndAnActivityOpensItsPage() {
        val (main, tab) = communityTab()
        tab.binding.tvActivitySeemore.performClick()
        val list = launch(BellebexListActivity::class.java, nextStarted(main))
        // The full list holds three activities, against two on the tab.
        idleUntil("the activities") { list.adapter.data.size == 3 }
        // Calls the item listener directly for position 0, passing the decor view as the clicked
        // view.
        list.adapter.getOnItemClickListener()!!.onItemClick(list.adapter, list.window.decorView, 0)
        val page = nextStarted(list)
        assertEquals(GoodsDetailActivity::class.java.name, page.component!!.className)
        // An activity opens in GoodsDetailActivity, keyed by the bellebex_id extra (301 for the
        // first row).
        assertEquals(301, page.getIntExtra("bellebex_id", 0))

        // sharing the activity's page earns its points once
        val detail = launch(GoodsDetailActivity::class.java, page)
        // The toolbar's first right-hand view opens the share dialog, whose WeChat entry is
        // clicked next.
        detail.getToolBar().getView<View>(ToolBar.Position.RIGHT, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(cn.norranix.app.common.R.id.tv_share_wechat).performClick()
        val ledger = open(detail, "bellebex/scoremall/score", ScoreDetailActivity::class.java)
            .findViewById<RecyclerView>(R.id.rv_content).adapter as ScoreDetailAdapter
        // Sharing is credited as "分享活动" with +10 points; because the ledger lasts across tests,
        // one matching entry is enough.
        idleUntil("the share in the ledger") { ledger.data.any { it.neirong == "分享活动" && it.jifen == "+10" } }
    }

    @Test
    fun j63PartnerOffersOpenFromTheTab() {
        val (main, tab) = communityTab()
        tab.binding.tvWelfareSeemore.performClick()
        val list = launch(CooperativeWelfareActivity::class.java, nextStarted(main))
        idleUntil("the offers") { list.adapter.data.isNotEmpty() }
        // The offer list holds exactly these two titles, in this order.
        assertEquals(listOf("健身房月卡 租客专享八折", "搬家服务 首单立减50元"), list.adapter.data.map { it.title })
    }

    @Test
    fun j64MemorabiliaListsTheCompanysMilestones() {
        val main = launch(MainActivity::class.java)
        // The memorabilia list opens from the home tab's story "see more", not from the community
        // tab.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.tvStorySeemore.performClick()
        val list = launch(MemorabiliaListActivity::class.java, nextStarted(main))
        idleUntil("the memorabilia") { list.adapter.data.size == 3 }
        // biaoti of the first row is the earliest milestone as the server orders them.
        assertEquals("公司成立，首批公寓开业", list.adapter.data[0].biaoti)
        // a row's 查看详情 opens its page
        list.adapter.getViewByPosition(0, R.id.tv_detail)!!.performClick()
        // Only checks that some activity was started; the page's type is not asserted.
        assertTrue(shadowOf(list).nextStartedActivity != null)
    }

    @Test
    fun j65SigningInAndExchangingEnterThePointsLedger() {
        val mall = mall()
        // A non-empty points figure shows the mall header has loaded.
        idleUntil("the mall") { mall.binding.txtJifen.text.isNotEmpty() }
        // the header shows the user's avatar
        assertTrue(mall.binding.img.drawable != null)
        mall.binding.txtSign.performClick()
        idleUntil("the sign-in") { mall.binding.txtSign.text == "已签到" }
        // The text says one consecutive day of signing in, which this test has just done.
        assertEquals("已连续签到1天", mall.binding.txtTip.text.toString())

        mall.binding.rlAlldui.performClick()
        val goods = launch(GoodsListActivity::class.java, nextStarted(mall))
        idleUntil("the goods") { goods.pageAdapter.data.isNotEmpty() }
        // The unfiltered list holds five goods.
        assertEquals(5, goods.pageAdapter.data.size)
        goods.binding.tvFenlei.performClick()
        // The category choices open in a PopupWindow; its content's first child is the group
        // holding the category entries.
        val categories = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        (categories.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The entry at index 1 filters the list to these two goods, in this order.
        idleUntil("the appliances") { goods.pageAdapter.data.map { it.title } == listOf("蓝牙音箱", "品牌电饭煲") }
        goods.binding.tvFenlei.performClick()
        ((shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ViewGroup)
            .getChildAt(2).performClick()
        // The entry at index 2 filters the list to the two other goods shown here.
        idleUntil("the everyday goods") { goods.pageAdapter.data.map { it.title } == listOf("卡通马克杯", "定制帆布袋") }

        goods.pageAdapter.getOnItemClickListener()!!.onItemClick(goods.pageAdapter, goods.window.decorView, 
            goods.pageAdapter.data.indexOfFirst { it.title == "定制帆布袋" })
        val detail = launch(GoodsDetailActivity::class.java, nextStarted(goods))
        // Calls the bridge method as the page's script would, which brings up the pay-way dialog
        // asynchronously.
        detail.JsBridge().jifenOrder("202")
        idleUntil("the pay-way dialog") { ShadowDialog.getLatestDialog() is PaywayDialog }
        (ShadowDialog.getLatestDialog() as PaywayDialog).submitButton.performClick()
        val ledger = open(detail, "bellebex/scoremall/score", ScoreDetailActivity::class.java)
            .findViewById<RecyclerView>(R.id.rv_content).adapter as ScoreDetailAdapter
        // The exchange costs 150 points and is written as "兑换定制帆布袋"; it may land after the ledger
        // screen opens, hence the wait.
        idleUntil("the exchange in the ledger") { ledger.data.any { it.neirong == "兑换定制帆布袋" && it.jifen == "-150" } }
        // The +5 daily sign-in from earlier in this test is already in the ledger.
        assertTrue(ledger.data.any { it.neirong == "每日签到" && it.jifen == "+5" })
    }

    @Test
    fun backOnAGoodsPageStepsBackThroughThePagesItOpened() {
        val (main, _) = communityTab()
        // The page URL is built from the address StubServerListener stored in app.server.url.
        Navigator.build(main).withPath("bellebex/scoremall/goods/detail").putArg("url", System.getProperty("app.server.url") + "jifen/goods.html?id=204").navigate(null)
        val detail = launch(GoodsDetailActivity::class.java, nextStarted(main))
        // a link in the page was followed, so the page has history
        shadowOf(detail.binding.webView).setCanGoBack(true)
        // Both key-down and key-up are sent, since back handling may act on either.
        detail.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        detail.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(detail.isFinishing)
        // One goBack call, and the activity stays open.
        assertEquals(1, shadowOf(detail.binding.webView).goBackInvocations)
    }

    @Test
    fun aLinkToAnotherSiteLeavesTheGoodsPageForTheBrowser() {
        val (main, _) = communityTab()
        Navigator.build(main).withPath("bellebex/scoremall/goods/detail").putArg("url", System.getProperty("app.server.url") + "jifen/goods.html?id=204").navigate(null)
        val detail = launch(GoodsDetailActivity::class.java, nextStarted(main))
        val webView = detail.binding.webView
        // Calls the WebView client directly with a link to another host, as a tap on such a link
        // would.
        webView.webViewClient.shouldOverrideUrlLoading(webView, "https://outside.example/page.html")
        // The link leaves through an ACTION_VIEW intent for the browser.
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).nextStartedActivity.action)
        // The WebView's last load is still the goods page, so the outside link was not loaded in
        // it.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("jifen/goods.html"))
    }

    @Test
    fun anExchangeBeyondThePointsShowsTheServersReason() {
        val (main, _) = communityTab()
        Navigator.build(main).withPath("bellebex/scoremall/goods/detail").putArg("url", System.getProperty("app.server.url") + "jifen/goods.html?id=204").navigate(null)
        val detail = launch(GoodsDetailActivity::class.java, nextStarted(main))
        // Goods 204 costs more points than this user holds.
        detail.JsBridge().jifenOrder("204")
        (ShadowDialog.getLatestDialog() as PaywayDialog).submitButton.performClick()
        // The server's refusal starts with "积分不足" (not enough points), and the toast shows it;
        // startsWith allows for any text the server adds after it.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.startsWith("积分不足") == true }
    }

    @Test
    fun j66PointsDetailListsTheLedger() {
        val mall = mall()
        mall.binding.tvJfmx.performClick()
        val detail = launch(ScoreDetailActivity::class.java, nextStarted(mall))
        val ledger = detail.findViewById<RecyclerView>(R.id.rv_content).adapter as ScoreDetailAdapter
        idleUntil("the ledger") { ledger.data.isNotEmpty() }
        // The ledger ends with the account-opening grant, the first entry the account received.
        assertEquals("开户赠送积分", ledger.data.last().neirong)
    }

    @Test
    fun j67LeaderboardRanksUsersByPointsAndGoodsByExchanges() {
        val mall = mall()
        mall.binding.tvBsym.performClick()
        val board = launch(ExchangeLeaderboardActivity::class.java, nextStarted(mall))
        // Both the score board's top name and the exchange board's rows must be filled before any
        // assertion.
        idleUntil("the boards") { board.binding.txtNameTop1.text.isNotEmpty() && board.binding.layoutDuihuanbang.childCount > 0 }
        assertEquals("小林", board.binding.txtNameTop1.text.toString())
        // The user's own row shows the signed-in user's nickname.
        assertEquals("测试租客", board.binding.txtNameMe.text.toString())
        val first = board.binding.layoutDuihuanbang.getChildAt(0).findViewById<TextView>(R.id.txt_title)
        // The most exchanged good comes first on the exchange board.
        assertTrue(first.text.toString() == "定制帆布袋")
    }

    @Test
    fun j67AScoreBoardOfFewUsersStillEndsWithTheUser() {
        val mall = mall()
        mall.binding.tvBsym.performClick()
        val board = launch(ExchangeLeaderboardActivity::class.java, nextStarted(mall))
        // ViewModelProvider on the board's own owner returns the same LeaderboardViewModel the
        // screen observes.
        val scores = ViewModelProvider(board)[LeaderboardViewModel::class.java].scoreLiveData
        idleUntil("the score board") { scores.data != null }
        // Keeps the first two entries and the last: three entries, ending with the user's own.
        val few = scores.data!!.take(2) + scores.data!!.last()
        // Replays the shortened board to the observers as a response with code 1.
        scores.notifyObserversWithApi(NorranixApi(1, reqdata = few))
        shadowOf(Looper.getMainLooper()).idle()
        // Even on a board this short, the user's own row still gets the user's name.
        assertEquals("测试租客", board.binding.txtNameMe.text.toString())
    }

    @Test
    fun j68AnOrderIsRatedOnceItsCommentIsWritten() {
        val mall = mall()
        mall.binding.tvDhjl.performClick()
        val history = launch(ExchangeHistoryActivity::class.java, nextStarted(mall))
        idleUntil("the orders") { history.adapter.data.isNotEmpty() }
        // Order details and rating are checked on the first order of the history.
        detailOfFirst(history)
    }

    private fun detailOfFirst(history: ExchangeHistoryActivity) {
        history.adapter.getOnItemClickListener()!!.onItemClick(history.adapter, history.window.decorView, 0)
        val detail = launch(ExchangeDetailActivity::class.java, nextStarted(history))
        idleUntil("the order") { detail.viewModel.exchangeDetailLiveData.data != null }
        val submit = detail.findViewById<View>(R.id.tv_submit)
        submit.performClick()
        // Submitting with no text only raises this toast ("the comment must not be empty") and
        // sends nothing.
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast())
        // Setting the EditText's text reaches viewModel.comment asynchronously, hence the wait
        // before submitting.
        detail.findViewById<TextView>(R.id.et_evaluate).text = "包装完好，很满意"
        idleUntil("the comment") { detail.viewModel.comment.value == "包装完好，很满意" }
        submit.performClick()
        // pingjiaStatus becomes 1 once the server accepts the rating and the detail reloads.
        idleUntil("the rating") { detail.viewModel.exchangeDetailLiveData.data?.pingjiaStatus == 1 }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_evaluated).visibility)
        // The evaluated panel shows the comment as it was sent.
        assertEquals("包装完好，很满意", detail.findViewById<TextView>(R.id.tv_info_neirong).text.toString())
    }
}
