/*
 * Runs a camera screen for capturing an ID card and reading its number and name. onCreate hands
 * the activity to a surface callback and a close listener, and the public session, reader, handler
 * and orientation fields are left open to them. identifyIdcard turns the latest frame into a
 * cropped card image and saves it. It cuts out a number strip and a name strip and sends both to
 * IdcardService at once. A number that passes the pattern check finishes the screen with an
 * IdcardResult; any other outcome sets captureStatus back to READY and increments pageIndex, which
 * the observer in onCreate turns into a failure tip.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.nav.ReflectUtils
import app.lease.databinding.IdcardScanBinding
import app.lease.onlinesign.capture.IdcardCancelListener
import app.lease.onlinesign.capture.IdcardSurfaceCallback
import app.lease.viewmodel.CaptureViewModel
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.CaptureStatus
import cn.norranix.app.lease.entity.IdcardResult
import cn.norranix.app.lease.service.IdcardService
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.TreeMap
import java.util.regex.Pattern
import kotlin.math.abs

class IdcardTakeActivity : BaseActivity() {

    val viewModel: CaptureViewModel by viewModels()
    /**
     * Built by calling the generated bind method through reflection on the first child of the
     * content view, so the first access must come after setContentView or the check above throws.
     */
    val binding: IdcardScanBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) throw IllegalStateException("you can only invoke this after setContentView")
        ReflectUtils.invokeMethod(IdcardScanBinding::class.java, null, "bind", arrayOf(android.view.View::class.java), arrayOf(rootView.getChildAt(0))) as IdcardScanBinding
    }
    @JvmField
    var captureSession: CameraCaptureSession? = null
    @JvmField
    var imageReader: ImageReader? = null

    private val idcardService = IdcardService()
    @JvmField
    val orientations: SparseIntArray = SparseIntArray().apply {
        append(Surface.ROTATION_0, 90)
        append(Surface.ROTATION_90, 0)
        append(Surface.ROTATION_180, 270)
        append(Surface.ROTATION_270, 180)
    }

    val cameraManager: CameraManager by lazy { getSystemService(Context.CAMERA_SERVICE) as CameraManager }
    /**
     * Started as soon as the activity is built, so backgroundHandler has a live looper from the
     * start.
     */
    private val backgroundThread = HandlerThread("camera2_idcard").also { it.start() }
    @JvmField
    val backgroundHandler = Handler(backgroundThread.looper)
    /**
     * Holds the full cropped card image; it is overwritten on every attempt and passed on inside
     * IdcardResult on success.
     */
    private val cacheFile: File by lazy { File(cacheDir, "idcardCache.jpg") }

    /**
     * Picks the size whose aspect ratio is nearest the request, preferring one at least as high.
     * For a 1000x1000 request with choices 1600x1200, 640x480 and 1920x1080, the diffs are 0.333,
     * 0.333 and 0.777. 640x480 does not replace 1600x1200, and 1600x1200 is returned. For height
     * 1300, both entries fall short and are removed, so the first closest size, 1600x1200, is
     * returned. An exact ratio match returns at once, and empty choices give 0x0.
     */
    fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int): Size {
        val aspectRatio = width.toFloat() / height

        // per aspect ratio difference keep the largest size
        val ratioDiffResult = TreeMap<Float, Size>().apply {
            for (item in choices) {
                val temAspectRatio = item.width.toFloat() / item.height
                if (aspectRatio == temAspectRatio) return item
                val diffValue = abs(aspectRatio - temAspectRatio)
                val beforeSize = get(diffValue)
                // On equal ratio difference, the new size replaces the stored one if either its
                // width or its height is larger.
                if (beforeSize == null || item.width > beforeSize.width || item.height > beforeSize.height) {
                    put(diffValue, item)
                }
            }
        }

        // drop the closest ratios until one is at least as high as requested
        var firstEntry = ratioDiffResult.firstEntry() ?: return Size(0, 0)
        // Kept before the loop so there is still an answer when every candidate is too short and
        // the map empties.
        val closestSize = firstEntry.value
        while (firstEntry.value.height < height) {
            ratioDiffResult.remove(firstEntry.key)
            firstEntry = ratioDiffResult.firstEntry() ?: return closestSize
        }
        return ratioDiffResult.firstEntry().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idcard_take)
        with(binding) {
            scanBox.surfaceView.holder.let {
                it.setKeepScreenOn(true)
                it.addCallback(IdcardSurfaceCallback(this@IdcardTakeActivity))
            }
            ivClose.setOnClickListener(IdcardCancelListener(this@IdcardTakeActivity))
        }
        // Each failed recognition adds one to pageIndex, so the tip shows only once the count
        // passes 4 and hides otherwise.
        viewModel.pageIndex.observe(this) {
            if (it > 4) {
                with(binding) {
                    tvTips.visibility = View.VISIBLE
                    tvTips.text = getStringRes(R.string.idcard_identify_failed_tips)
                }
            } else {
                binding.tvTips.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // quitSafely lets messages already due on the camera thread run before its looper stops.
        backgroundThread.quitSafely()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // set fill notch(aka:刘海屏)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are assigned back because changing the returned params alone does not
            // update the window.
            window.attributes = window.attributes.also {
                it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        // hide the status bar and lay out behind it
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    fun closeCamera() {
        // postValue rather than setting value, so this can be called from a thread other than the
        // main one.
        viewModel.captureStatus.postValue(CaptureStatus.UN_READY)
        captureSession?.close()
        captureSession?.device?.close()
        imageReader?.close()
    }

    fun identifyIdcard(reader: ImageReader) {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                // No image available means nothing happens, and any exception raised in this block
                // re-arms capture in onFailure below.
                val image = reader.acquireLatestImage() ?: return@runCatching
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                // The image is closed as soon as its bytes are copied, so the reader can hand out
                // a new one.
                image.close()

                val originBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val croppedBitmap = binding.scanBox.cropBitmap(originBitmap)
                originBitmap.recycle()
                FileOutputStream(cacheFile).use {
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                    it.close()
                }

                // The number strip starts at 30% of the width and 78% of the height and spans 61%
                // by 15%. For a 1000x630 crop that gives x 300, y 491, width 610 and height 94.
                val numberBitmap = Bitmap.createBitmap(croppedBitmap,
                        (croppedBitmap.width * 0.3f).toInt(), (croppedBitmap.height * 0.78f).toInt(),
                        (croppedBitmap.width * 0.61f).toInt(), (croppedBitmap.height * 0.15f).toInt())
                // The name strip starts at 14.5% of the width and 10% of the height and spans 30%
                // by 14%. For a 1000x630 crop that gives x 145, y 63, width 300 and height 88.
                val nameBitmap = Bitmap.createBitmap(croppedBitmap,
                        (croppedBitmap.width * 0.145f).toInt(), (croppedBitmap.height * 0.1f).toInt(),
                        (croppedBitmap.width * 0.3f).toInt(), (croppedBitmap.height * 0.14f).toInt())
                croppedBitmap.recycle()

                val numberJpeg = File(cacheDir, "be_identify_idcard_number.jpg")
                FileOutputStream(numberJpeg).use {
                    numberBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                    it.close()
                }
                val nameJpeg = File(cacheDir, "be_identify_idcard_name.jpg")
                FileOutputStream(nameJpeg).use {
                    nameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                    it.close()
                }
                numberBitmap.recycle()
                nameBitmap.recycle()

                var nameResult = ""
                // Runs the name request as a child coroutine alongside the number request below.
                // join makes sure nameResult is filled in before it is used on the main thread.
                val nameJob = launch {
                    nameResult = idcardService.identify(type = 1, imgFile = nameJpeg).str
                }
                val numberResult = idcardService.identify(type = 0, imgFile = numberJpeg).str
                nameJob.join()
                withContext(Dispatchers.Main) {
                    // Accepts 18 characters: six digits not starting with 0, a year starting 18,
                    // 19, 2 or 3, month 01–12, a day pattern, three digits, and a final digit or
                    // X.
                    if (Pattern.matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$", numberResult)
                    ) {
                        showShortToast("识别成功, 请您再次核对确保识别信息是否正确")
                        this@IdcardTakeActivity.findNavigator().withData(IdcardResult(cacheFile, numberResult, Pattern.compile("[^\u4e00-\u9fa5]")
                                .matcher(nameResult).replaceAll("")))
                        finish()
                    } else {
                        viewModel.captureStatus.value = CaptureStatus.READY
                        viewModel.pageIndex.value = viewModel.pageIndex.value!! + 1
                    }
                }
            }.onFailure {
                // Does the same reset as an unmatched number, so a thrown error also counts as a
                // failed attempt and capture can run again.
                withContext(Dispatchers.Main) {
                    viewModel.captureStatus.value = CaptureStatus.READY
                    viewModel.pageIndex.value = viewModel.pageIndex.value!! + 1
                }
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

}
