/*
 * Captures a bitmap with the activity's captureTopBitmap and hands it to the saveLocal extension
 * from the activity package. A fresh capture is taken on each click.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.ShareHousePictureActivity
import cn.norranix.app.house.ui.activity.saveLocal

class SharePictureSaveClick(private val activity: ShareHousePictureActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            val bitmap = captureTopBitmap()
            saveLocal(bitmap)
        }
    }
}
