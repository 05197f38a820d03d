package app.mine.ui.listener

import android.view.View
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import cn.norranix.coresdk.image.ImagePickerActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * Picks one picture for the avatar; it shows at once and is uploaded when the profile is saved.
 */
class AvatarPickClickListener(private val activity: UserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val options = ImagePickerActivity.PickerOptions()
        options.singleMode = true
        ImagePickerActivity.launch(activity, object : ImagePickerActivity.ResultCallbackAdapter() {
            override fun onResult(media: LocalMedia) {
                activity.viewModel.avatar.value = ImageEntity(file = File(ImagePickerActivity.getFinalPath(media)))
            }
        }, options)
    }
}
