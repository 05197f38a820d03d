/*
 * Opens the /image/upload route with the view model's images as UploadImageParams and registers
 * activity.imageUploadRegister for the result.
 */
package app.repair.click

import android.view.View
import cn.norranix.app.common.entity.UploadImageParams
import cn.norranix.app.common.entity.toLocalMedias
import cn.norranix.app.service.ui.activity.repair.RepairAddActivity
import cn.norranix.coresdk.router.findNavigator

class UploadRepairImages(private val activity: RepairAddActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // imageList is read and converted on each click.
        activity.findNavigator()
            .withPath("/image/upload")
            .putTransmitData(UploadImageParams(selected = activity.viewModel.imageList.value.toLocalMedias()))
            .registerResult(activity.imageUploadRegister)
    }
}
