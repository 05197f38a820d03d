package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.ShareHousePictureActivity

class SharePictureSaveClick(private val activity: ShareHousePictureActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            // Must run before captureTopBitmap so the saved bitmap shows the prepared layout.
            binding.pictureLayout.prepareForCapture()
            val bitmap = ShareHousePictureActivity.captureTopBitmap(this)
            saveLocal(bitmap)
        }
    }
}
