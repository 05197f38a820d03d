package app.mine.ui.listener

import android.view.View
import cn.norranix.app.common.entity.UploadImageParams
import cn.norranix.app.common.entity.toLocalMedias
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * Opens the upload page with the certificate's pictures so far; the uploaded pictures come back
 * to the screen's imagePicker.
 */
class ImageClickListener(private val activity: StudentCertApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findNavigator().withPath("/image/upload")
            .putTransmitData(UploadImageParams(activity.viewModel.certImages.value.toLocalMedias()))
            .registerResult(activity.imagePicker)
    }
}
