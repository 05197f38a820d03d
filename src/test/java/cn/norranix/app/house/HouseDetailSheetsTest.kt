/*
 * Opens house 2011's detail and follows its pay-type row to HousePayTypeActivity. It lays the
 * options list out by hand so its rows exist, then checks the second option's title, price and
 * deposit text.
 */
package cn.norranix.app.house

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.app.house.ui.activity.HousePayTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22, the detail's pay-option sheet: each option with its rent, deposit and service fee. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseDetailSheetsTest {

    @Test
    fun thePayTypeSheetListsTheHousesPayOptions() {
        // the pay options row of a house's detail
        val main = launch(MainActivity::class.java)
        main.findNavigator().withPath("/house/info").putTransmitData(2011).navigate(null)
        val detail = launch(HouseDetailActivity::class.java, nextStarted(main))
        // The pay-type row is clicked only once the detail's data has loaded.
        idleUntil("the detail") { detail.viewModel.houseInfo.data != null }
        detail.binding.tvPayType.performClick()
        val sheet = launch(HousePayTypeActivity::class.java, nextStarted(detail))
        val list = sheet.findViewById<RecyclerView>(R.id.rv_pay_type)
        // measure(0, 0) passes UNSPECIFIED for both sides; the 720x1200 layout then creates the
        // view holders the next line reads.
        list.measure(0, 0); list.layout(0, 0, 720, 1200)
        // Adapter position 1 is the second pay option.
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("押一付三", second.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("¥2600元", second.findViewById<TextView>(R.id.tv_price).text.toString())
        // The deposit text starts with a space and a colon, as the view renders it.
        assertEquals(" : ¥2600", second.findViewById<TextView>(R.id.tv_yajin_content).text.toString())
    }
}
