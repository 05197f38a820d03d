package cn.norranix.app.house

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.entity.HousePayDetail
import cn.norranix.app.house.ui.activity.HousePayTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J22, the detail's pay-option sheet: each option with its rent, deposit and service fee. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseDetailSheetsTest {

    @Test
    fun thePayTypeSheetListsTheHousesPayOptions() {
        val options = arrayListOf(
            HousePayDetail("押一付一", 1, "2800", "2800", "100"),
            HousePayDetail("押一付三", 3, "2600", "2600", "100")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), HousePayTypeActivity::class.java)
            .putExtra("navigator_transmit_data_auto_key", options)
        val sheet = launch(HousePayTypeActivity::class.java, intent)
        val list = sheet.findViewById<RecyclerView>(R.id.rv_pay_type)
        list.measure(0, 0); list.layout(0, 0, 720, 1200)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("押一付三", second.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("¥2600元", second.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(" : ¥2600", second.findViewById<TextView>(R.id.tv_yajin_content).text.toString())
    }
}
