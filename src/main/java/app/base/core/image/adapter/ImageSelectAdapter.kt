package app.base.core.image.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import cn.norranix.app.common.R
import cn.norranix.coresdk.baseui.util.loadImage
import cn.norranix.coresdk.image.ImagePickerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia

/**
 * Grid of picked images for an upload form: one cell per picked image, each with a delete mark, and
 * an add cell after them while fewer than maxCount are picked. The add cell opens the image picker,
 * whose choice replaces the picked images.
 */
class ImageSelectAdapter(
    private val activity: Activity,
    private val maxCount: Int,
    selected: List<LocalMedia>?,
) : BaseQuickAdapter<LocalMedia?, BaseViewHolder>(R.layout.item_image_select) {

    private val picked = selected.orEmpty().toMutableList()

    val selectedImage: List<LocalMedia>
        get() = picked.toList()

    init {
        showPicked()
    }

    private fun showPicked() {
        setList(if (picked.size < maxCount) picked + null else picked)
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia?) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        val delete = holder.getView<View>(R.id.iv_delete)
        if (item == null) {
            image.setImageResource(R.drawable.ic_image_add)
            delete.visibility = View.GONE
            holder.itemView.setOnClickListener { pick() }
        } else {
            image.loadImage(ImagePickerActivity.getFinalPath(item))
            delete.visibility = View.VISIBLE
            holder.itemView.setOnClickListener(null)
            delete.setOnClickListener {
                picked.remove(item)
                showPicked()
            }
        }
    }

    private fun pick() {
        val options = ImagePickerActivity.PickerOptions()
        options.maxSelectNum = maxCount
        options.selectedList = picked.toList()
        ImagePickerActivity.launch(activity, object : ImagePickerActivity.ResultCallbackAdapter() {
            override fun onResultList(list: List<LocalMedia>) {
                picked.clear()
                picked.addAll(list.take(maxCount))
                showPicked()
            }
        }, options)
    }
}
