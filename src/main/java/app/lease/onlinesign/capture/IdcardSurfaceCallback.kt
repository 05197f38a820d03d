/*
 * Surface callback that, once the preview surface exists, picks a back-facing camera, sizes the
 * scan box's SurfaceView to that camera's preview size and opens it. Each back camera gets a size
 * from the activity's chooseOptimalSize, and the camera whose size is widest wins. No camera, no
 * back camera with a non-zero width, or no CAMERA permission each show a toast and finish the
 * activity. The open is handed to CameraOpenCallback on backgroundHandler, and surfaceDestroyed
 * closes the camera.
 */
package app.lease.onlinesign.capture

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.util.Size
import android.view.Gravity
import android.view.SurfaceHolder
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity
import cn.norranix.coresdk.baseui.util.getStringRes

class IdcardSurfaceCallback(val activity: IdcardTakeActivity) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Posting defers the work to the UI queue, so the scan box's width and height are read
        // after surfaceCreated returns rather than during it.
        activity.binding.scanBox.post {
            val manager = activity.cameraManager
            val cameraIds = manager.cameraIdList
            // With no camera ids at all the screen ends at once, before any characteristics are
            // queried.
            if (cameraIds.isEmpty()) {
                activity.showShortToast(getStringRes(R.string.no_available_camera))
                activity.finish()
                return@post
            }
            val map = mutableMapOf<String, Size>()
            for (cameraId in cameraIds) {
                val chs = manager.getCameraCharacteristics(cameraId)
                val facing = chs.get(CameraCharacteristics.LENS_FACING)
                // Only back-facing lenses enter the map, so front and external cameras are never
                // candidates.
                if (facing == CameraMetadata.LENS_FACING_BACK) {
                    val configs = chs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    // A camera with no stream configuration map gives an empty array, which is
                    // still passed to chooseOptimalSize.
                    val sizes = configs?.getOutputSizes(SurfaceHolder::class.java) ?: arrayOf()
                    val prepareSize = activity.chooseOptimalSize(sizes, activity.binding.scanBox.width, activity.binding.scanBox.height)
                    map[cameraId] = prepareSize
                }
            }

            // 找到最大的Size
            var maxSizeId: String? = null
            var maxSize: Size? = null
            for (entry in map) {
                // Strictly greater means ties keep the earlier camera in cameraIdList order, since
                // mutableMapOf keeps insertion order; e.g. widths 1920 then 1920 keep the first. A
                // null maxSize compares as 0.
                if (entry.value.width> (maxSize?.width ?: 0)) {
                    maxSize = entry.value
                    maxSizeId = entry.key
                }
            }
            // Reached when no back camera was found or every chosen size has width 0.
            if (maxSizeId == null || maxSize == null) {
                activity.showShortToast(getStringRes(R.string.no_available_camera))
                activity.finish()
                return@post
            }
            // 按预览尺寸居中调整扫描框中的 SurfaceView
            val scanBox = activity.binding.scanBox
            // The cast throws if the SurfaceView's layout params are not FrameLayout.LayoutParams.
            val params = scanBox.surfaceView.layoutParams as FrameLayout.LayoutParams
            params.width = maxSize.width
            params.height = maxSize.height
            params.gravity = Gravity.CENTER
            scanBox.surfaceView.layoutParams = params
            // setFixedSize makes the surface buffer match the preview size as well as the view
            // bounds.
            scanBox.surfaceView.holder.setFixedSize(maxSize.width, maxSize.height)
            // requestLayout and invalidate apply the new size and centered gravity before the
            // camera opens.
            scanBox.requestLayout()
            scanBox.invalidate()
            val needsPermissions = arrayOf(Manifest.permission.CAMERA)
            // openCamera needs CAMERA permission, so it is checked last, after sizing; when it is
            // denied the camera is closed and the screen finished.
            if (ContextCompat.checkSelfPermission(activity, needsPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                activity.showShortToast(getStringRes(R.string.permissions_failed))
                activity.closeCamera()
                activity.finish()
                return@post
            }
            // Camera state events go to CameraOpenCallback with the same holder and run on the
            // activity's backgroundHandler.
            manager.openCamera(maxSizeId, CameraOpenCallback(activity, holder), activity.backgroundHandler)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The camera is released when the surface goes away, since the preview can no longer draw
        // into it.
        activity.closeCamera()
    }
}
