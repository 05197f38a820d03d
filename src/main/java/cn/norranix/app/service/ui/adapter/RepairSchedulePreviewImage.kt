/*
 * Serves as a position callback that opens the image preview on the repair schedule's images,
 * starting at the given position.
 */
package cn.norranix.app.service.ui.adapter

import cn.norranix.app.service.entity.RepairSchedule
import cn.norranix.coresdk.image.ImagePreviewActivity

class RepairSchedulePreviewImage(private val item: RepairSchedule): (Int) -> Unit {
    override fun invoke(position: Int) {
        ImagePreviewActivity.start(item.images, position)
    }

}
