/*
 * Builds and shows a ShareDialog in image mode, filled with houseInfo's miaoshu and url plus a
 * fresh top-bitmap capture.
 */
package app.house.click

import android.view.View
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.activity.ShareHousePictureActivity

class SharePictureShareClick(private val activity: ShareHousePictureActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            val dialog = ShareDialog(this)
            // The title is the app_name string joined directly to biaoti with no separator; for
            // example "App" and "Flat" give "AppFlat".
            dialog.setTitle(getString(R.string.app_name) + houseInfo.biaoti)
            dialog.setContent(houseInfo.miaoshu)
            dialog.setUrl(houseInfo.url)
            dialog.image = captureTopBitmap()
            dialog.isImageMode = true
            dialog.show()
        }
    }
}
