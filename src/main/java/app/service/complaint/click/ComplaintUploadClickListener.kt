package app.service.complaint.click

import android.view.View
import cn.norranix.app.common.entity.UploadImageParams
import cn.norranix.app.common.entity.toLocalMedias
import cn.norranix.app.service.ui.activity.complaint.ComplaintActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * 跳转至上传图片页点击事件
 */
class ComplaintUploadClickListener(private val activity: ComplaintActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sends the images currently in the view model so the upload page starts from them; its
        // result comes back through activity.imageUploadResultRegister.
        activity.findNavigator().withPath("/image/upload")
            .putTransmitData(
                UploadImageParams(
                    activity.viewModel.selectedImages.value.toLocalMedias()
                )
            )
            .registerResult(activity.imageUploadResultRegister)
    }
}
