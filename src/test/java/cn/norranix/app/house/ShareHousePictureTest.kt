/*
 * Fetches house 2011 straight from HouseService, launches the poster screen with that house as its
 * extra, and checks the title, rent type and QR code on the poster. Tapping share must then show a
 * dialog.
 */
package cn.norranix.app.house

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.ui.activity.ShareHousePictureActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J24: a house's poster with its QR code, handed to the share sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareHousePictureTest {

    @Test
    fun thePosterShowsTheHouseAndItsCodeAndGoesToTheShareSheet() {
        // the house as the server describes it, with its page on the site for the QR code
        val house = runBlocking { HouseService().getHouseInfo(2011) }.data!!
        // The expected page is the server URL property with the house path appended directly. The
        // QR code is built from this url.
        assertEquals(System.getProperty("app.server.url") + "fangjian/2011.html", house.url)
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareHousePictureActivity::class.java)
            .putExtra("navigator_transmit_data_auto_key", house)
        val poster = launch(ShareHousePictureActivity::class.java, intent)
        assertEquals("整租·永威翡翠城 2居室", poster.binding.tvTitle.text.toString())
        assertEquals("整租", poster.binding.tvRentType.text.toString())
        // A QR bitmap of nonzero width shows that a code was generated from the house's url.
        assertTrue((poster.binding.ivQrCode.drawable as BitmapDrawable).bitmap.width > 0)

        poster.binding.share.performClick()
        // Robolectric records the latest dialog; the share sheet is shown as a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
