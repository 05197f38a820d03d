/*
 * Opens the image upload page from the evaluation form, seeds it with the images the view model
 * already holds, and routes that page's result back to the activity's imagePicker.
 */
package app.service.click

import android.view.View
import cn.norranix.app.common.entity.UploadImageParams
import cn.norranix.app.common.entity.toLocalMedias
import cn.norranix.app.service.ui.activity.EvaluationAddActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * 跳转至上传图片页点击事件
 */
class EvaluationUploadClickListener(private val activity: EvaluationAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The images are read when the click happens, so the upload page starts from the current
        // selection rather than the one present when the listener was created.
        activity.findNavigator().withPath("/image/upload")
            .putTransmitData(
                UploadImageParams(
                    activity.viewModel.images.value.toLocalMedias())
            ).registerResult(activity.imagePicker)
    }
}
