package cn.norranix.app.lease.process

import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.MyReservationActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignChargeInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignRentInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import org.robolectric.Robolectric
import cn.norranix.app.StartFlow
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.lease.bill.BillFlow
import cn.norranix.app.lease.ui.activity.onlinsign.SignPayActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity
import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import cn.norranix.app.lease.entity.IdcardResult
import cn.norranix.app.lease.ui.activity.onlinsign.SignQualificationActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignConfirmContractActivity
import cn.norranix.app.lease.viewmodel.SignUserInfoViewModel
import cn.norranix.coresdk.image.ImagePickerActivity
import cn.norranix.coresdk.router.findNavigator
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J29: sign a lease online, from "sign online" on a viewing appointment to the paid lease. */
@RunWith(RobolectricTestRunner::class)
class SignOnlineTest {

    /** A user of its own, whose paid signing makes a lease that no other test's user has. */
    @Before
    fun setUp() = LeaseFlow.login("10006")

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun signingOnlineFromAnAppointmentWalksTheSigningSteps() {
        val signer = globalViewModel.userLiveData.value
        val list = LeaseFlow.open("lease/reservation/list", MyReservationActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        LeaseFlow.waitFor("the appointments") { list.adapter.data.size == 2 && rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_online_sub).performClick()

        val rent = LeaseFlow.next(list, SignRentInfoActivity::class.java)
        LeaseFlow.waitFor("the lease terms") { LeaseFlow.text(rent, R.id.tv_info_title).isNotEmpty() }
        assertEquals("星河湾 1号楼 E301", LeaseFlow.text(rent, R.id.tv_info_title))
        LeaseFlow.tap(rent, R.id.tv_confrim)
        LeaseFlow.waitFor("the signing record") { shadowOf(rent).peekNextStartedActivity() != null }

        val charge = LeaseFlow.next(rent, SignChargeInfoActivity::class.java)
        assertEquals(3, charge.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
        LeaseFlow.tap(charge, R.id.tv_confrim)

        val user = LeaseFlow.next(charge, SignUserInfoActivity::class.java)
        LeaseFlow.waitFor("the signer form") { user.findViewById<android.view.View>(R.id.tv_name)?.isShown == true }
        LeaseFlow.tap(user, R.id.tv_confrim)
        assertEquals(user.getString(R.string.sign_user_name_hint), LeaseFlow.lastToast())
        // the bank row offers the server's banks, and the ID card example opens its page
        LeaseFlow.tap(user, R.id.clicker_bank_name)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive).performClick()
        assertEquals("中国工商银行", LeaseFlow.text(user, R.id.tv_bank_name))
        LeaseFlow.tap(user, R.id.tv_idcard_example)
        assertEquals(cn.norranix.coresdk.baseui.activity.WebActivity::class.java.name, cn.norranix.app.StartFlow.nextStarted(user).component!!.className)

        // the camera screen reads the card and hands back its photo, number and name
        // (its route's screen closes through the navigator; a plain page stands for the camera)
        val take = Robolectric.buildActivity(LeaseFlow.Host::class.java).setup().get()
        take.findNavigator().withData(IdcardResult(photo(user, "card.jpg"), "110101199003071234", "张三"))
        val launcher = SignUserInfoActivity::class.java.getDeclaredField("idcardResultLauncher")
            .apply { isAccessible = true }.get(user) as NavigatorResultRegister<IdcardResult>
        launcher.resultCallback(NavigatorResult(launcher.requestCode, shadowOf(take).resultIntent))
        // the gallery hands back the card's back and the handheld photo
        for (id in listOf(R.id.iv_idcard_back, R.id.iv_idcard_hand)) {
            LeaseFlow.tap(user, id)
            // the picker's start is taken off the started list, so a later wait for the next screen sees that screen's
            StartFlow.nextStarted(user)
            val pending = ImagePickerActivity.PendingRequest.pending
            val request = pending.valueAt(pending.size() - 1)
            pending.remove(request.requestCode)
            request.callback.onResult(LocalMedia().apply { path = photo(user, "$id.jpg").path })
        }
        val form = ViewModelProvider(user)[SignUserInfoViewModel::class.java]
        LeaseFlow.waitFor("the uploads") { listOf(form.frontPhotoLiveData, form.backPhotoLiveData, form.handheldPhotoLiveData).all { it.value != null } }
        assertEquals("张三", LeaseFlow.text(user, R.id.tv_name))
        LeaseFlow.tap(user, R.id.tv_confrim)
        LeaseFlow.waitFor("the qualification step") { shadowOf(user).peekNextStartedActivity() != null }
        val qualify = LeaseFlow.next(user, SignQualificationActivity::class.java)
        LeaseFlow.waitFor("the qualification form") { qualify.findViewById<android.view.View>(R.id.tv_company_name)?.isShown == true }
        for ((id, text) in listOf(R.id.tv_company_name to "星河科技", R.id.tv_company_address to "滨江区1号", R.id.tv_position_name to "工程师",
                R.id.tv_emergency_contact_name to "张父", R.id.tv_emergency_contact_phone to "13700000000")) {
            qualify.findViewById<android.widget.EditText>(id).setText(text)
        }
        LeaseFlow.tap(qualify, R.id.tv_confrim)
        LeaseFlow.waitFor("the contract page") { shadowOf(qualify).peekNextStartedActivity() != null }
        val page = LeaseFlow.next(qualify, cn.norranix.coresdk.baseui.activity.WebActivity::class.java)
        val toApp = shadowOf(LeaseFlow.webView(page.findViewById(android.R.id.content))!!).getJavascriptInterface("toApp")
        toApp.javaClass.getMethod("qianyueOrder", String::class.java, Int::class.javaPrimitiveType).invoke(toApp, "0", 1)
        cn.norranix.app.StartFlow.idle()
        val confirm = LeaseFlow.next(page, SignConfirmContractActivity::class.java)
        LeaseFlow.waitFor("the contract") { LeaseFlow.text(confirm, R.id.tv_total_price).isNotEmpty() }
        LeaseFlow.waitFor("the pay types") { confirm.viewModel.payTypeLiveData.data != null }

        // the first payment (rent and deposit) is paid by WeChat, whose server's notice the test sends
        LeaseFlow.payByWeChat(confirm, SignPayActivity::class.java, "10006") {
            // WeChat with Modou on: the app's notice first
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog.MessageDialog).positiveButton.performClick()
        }
        val done = LeaseFlow.next(confirm, SignSuccessActivity::class.java)
        val paid = BillFlow.rows(done.findViewById(R.id.rv_content))[1]
        assertEquals("¥4800.00", paid.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        // after paying, the app reloads the user and the leases: the paid signing is the user's lease on that room
        LeaseFlow.waitFor("the user's new lease") {
            globalViewModel.userLiveData.value !== signer &&
                globalViewModel.serviceIndexLiveData.data?.gongyu?.map { it.biaoti } == listOf("星河湾 1号楼 E301")
        }
    }


    private fun photo(activity: Activity, name: String) = File(activity.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
