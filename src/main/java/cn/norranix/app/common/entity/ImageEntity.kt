/*
 * Holds one image source in a parcelable value that can produce either a loadable object or a
 * picker media item.
 */
package cn.norranix.app.common.entity

import android.graphics.Bitmap
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageEntity(
    val url: String? = null,
    val file: File? = null,
    val resid: Int? = null,
    val bitmap: Bitmap? = null,
) : Parcelable {
    fun getImage(): Any? {
        // The first non-null source wins, in the order url, file, resid, bitmap, and the result is
        // null when none is set.
        return url ?: file ?: resid ?: bitmap
    }

    fun toLocalMedia():LocalMedia{
        return LocalMedia().apply {
            // A file takes precedence over url, and with neither set the media item keeps its
            // default fields.
            if(file!=null){
                fileName = file!!.name
                parentFolderName = file!!.parent
                path = file!!.path
            }else if(url!=null){
                path = url
            }
        }
    }
}
