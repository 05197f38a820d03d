/*
 * Converts picker LocalMedia items to ImageEntity and back, mapping lists one element at a time.
 */
package cn.norranix.app.common.entity

import cn.norranix.coresdk.image.ImagePickerActivity

import com.luck.picture.lib.entity.LocalMedia

import java.io.File

// LocalMedia转换为ImageEntity
fun LocalMedia.toImage() = let {
    val path = ImagePickerActivity.getFinalPath(this)
    // A path starting with http becomes a URL-based entity; any other path is wrapped as a local
    // File.
    if (path.startsWith("http")) ImageEntity(path) else ImageEntity(file = File(path))
}

// LocalMedia列表转换为ImageEntity列表
fun List<LocalMedia>.toImages() = map { it.toImage() }

// ImageEntity列表转LocalMedia列表
fun List<ImageEntity>.toLocalMedias() = map { it.toLocalMedia() }
