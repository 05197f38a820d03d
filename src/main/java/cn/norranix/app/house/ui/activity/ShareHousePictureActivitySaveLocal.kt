/*
 * Saves a bitmap as a JPEG in the shared images collection, as a coroutine on the activity's
 * lifecycleScope. It first requests storage permissions and stops if they are not granted. It then
 * shows a loading state on saveLocal, does the MediaStore insert and write on the IO dispatcher,
 * restores the button, and toasts success or failure.
 */
package cn.norranix.app.house.ui.activity

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.util.PermissionStatus
import app.platform.requestPermissionStatus
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.obtainContext
import kotlinx.coroutines.launch
import java.util.UUID

internal fun ShareHousePictureActivity.saveLocal(bitmap: Bitmap) = lifecycleScope.launch {
    val permissionStatus = requestPermissionStatus(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
        true
    )
    // A refusal ends the coroutine before showLoading, so there is no loading state left to undo.
    if (permissionStatus != PermissionStatus.GRANTED) {
        return@launch
    }

    binding.saveLocal.showLoading()
    // Writes the bitmap as a new entry of the MediaStore images collection
    val saveResult = withContext(Dispatchers.IO) {
        // A random UUID name keeps repeated saves from colliding, and the .jpg suffix matches the
        // JPEG format used below.
        val uuid: String = UUID.randomUUID().toString() + ".jpg"
        val compressFormat = Bitmap.CompressFormat.JPEG
        val contextCandidate = obtainContext()
        // The when keeps the MIME type in step with compressFormat; with JPEG fixed here it yields
        // image/jpeg.
        val mimeType = when (compressFormat) {
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            Bitmap.CompressFormat.PNG -> "image/png"
            else -> "image/webp"
        }

        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, uuid)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        val resolver = contextCandidate.contentResolver

        // insert returns null on failure, which leaves the descriptor and stream null, so the
        // block yields false.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val fileDescriptor =
            if (uri != null) resolver.openFileDescriptor(
                uri,
                "w"
            ) else null
        // AutoCloseOutputStream closes the file descriptor along with the stream, so use releases
        // both.
        val fileOutputStream =
            if (uri != null && fileDescriptor != null) ParcelFileDescriptor.AutoCloseOutputStream(
                fileDescriptor
            ) else null
        if (fileOutputStream != null) {
            try {
                // The block's result is compress's boolean at quality 80, and any exception while
                // writing becomes false.
                fileOutputStream.use { out ->
                    bitmap.compress(
                        compressFormat,
                        80,
                        out
                    )
                }
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }
    // showContent runs after every outcome, including failures, so the button never stays in
    // loading.
    binding.saveLocal.showContent()
    // The toast is shown on the main thread, whichever dispatcher the coroutine resumed on.
    withContext(Dispatchers.Main) {
        if (saveResult) {
            showShortToast(
                String.format(
                    getString(R.string.save_local_succeed),
                    "相册"
                )
            )
        } else {
            showShortToast(getString(R.string.save_local_failed))
        }
    }
}
