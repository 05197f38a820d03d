/*
 * Builds a shareable picture of a house listing. onCreate sets the layout, fills the binding's
 * views from the lazily read houseInfo, encodes houseInfo.url as a QR bitmap for ivQrCode, and
 * attaches the share and save click listeners, each given this activity. The binding is resolved
 * lazily from the content view's first child, so it may only be touched after setContentView.
 * captureTopBitmap copies the current rendering of clTop into a new bitmap, so it needs clTop to
 * be laid out with a nonzero size.
 */
package cn.norranix.app.house.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.R
import app.house.binding.ActivityShareHousePictureBinding
import app.house.click.SharePictureSaveClick
import app.house.click.SharePictureShareClick
import app.nav.ReflectUtils
import cn.norranix.coresdk.baseui.util.loadImage
import cn.norranix.app.house.entity.HouseInfo
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.baseui.util.dpToPx
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

class ShareHousePictureActivity : BaseActivity() {
    // Binds the view set by setContentView through the generated binding's static bind(View)
    private val bindingDelegate: Lazy<ActivityShareHousePictureBinding> = lazy {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Before setContentView the content frame has no child to bind. The lazy throws instead,
        // and because a failed Kotlin lazy is not cached, a later access tries again.
        if (contentView.childCount <= 0)
            throw IllegalStateException("you can only invoke this after setContentView")
        ReflectUtils.invokeMethod(
            ActivityShareHousePictureBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(contentView.getChildAt(0))
        ) as ActivityShareHousePictureBinding
    }
    val binding: ActivityShareHousePictureBinding by bindingDelegate


    val houseInfoDelegate: Lazy<HouseInfo> = navParams()
    val houseInfo: HouseInfo by houseInfoDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_house_picture)
        getToolBar().apply {
            setTitle(getString(R.string.create_picture))
            setUnderLineEnable(true)
        }
        // The service group is visible only when service is exactly 1; any other value hides it.
        binding.groupServiceGuarantee.isVisible = houseInfo.service == 1
        binding.ivImg.loadImage(houseInfo.daibiaotu)
        binding.tvTitle.text = houseInfo.biaoti
        binding.tvPrice.text = houseInfo.zujin
        // house_type 0 gets the month_price_tips suffix, and every other type gets yuan_month_2.
        binding.tvPriceEnd.text =
            if (houseInfo.house_type == 0) getString(R.string.month_price_tips) else getString(R.string.yuan_month_2)
        // Only codes 0, 1 and 4 have labels; for example, 2 or 3 falls through to unknow.
        binding.tvRentType.text = when (houseInfo.house_type) {
            0 -> getString(R.string.flat)
            1 -> getString(R.string.entirety)
            4 -> getString(R.string.bed_room)
            else -> getString(R.string.unknow)
        }
        // An empty mianji shows unknow; otherwise "85" becomes "85㎡".
        binding.tvAreaSize.text = if (houseInfo.mianji.isNotEmpty()) {
            "${houseInfo.mianji}㎡"
        } else {
            getString(R.string.unknow)
        }
        // The floor is unknown only when both louceng and lougao are "0"; for example, "5" and
        // "12" give "5/12" followed by the ceng string.
        binding.tvFloor.text = if (houseInfo.louceng == "0" && houseInfo.lougao == "0") {
            getString(R.string.unknow)
        } else {
            houseInfo.louceng + "/" + houseInfo.lougao + getString(R.string.ceng)
        }
        binding.tvOriented.text = if (houseInfo.chaoxiang.isNotEmpty()) {
            getString(R.string.oriented) + houseInfo.chaoxiang
        } else {
            getString(R.string.unknow)
        }
        binding.tvLocation.text = houseInfo.dizhi
        // The view is sized to 150dp in pixels first, so the QR matrix, pixel array and bitmap
        // below all share this exact width and height.
        val layoutParams = binding.ivQrCode.layoutParams
        layoutParams.width = 150f.dpToPx()
        layoutParams.height = 150f.dpToPx()
        binding.ivQrCode.layoutParams = layoutParams
        // QR code of the house link, drawn black on white
        val url = houseInfo.url
        binding.ivQrCode.setImageBitmap(
            try {
                if (!url.isNullOrEmpty()) {
                    val hastable = Hashtable<EncodeHintType, String>().apply {
                        // The UTF-8 hint makes any non-ASCII characters in the url encode as UTF-8
                        // bytes.
                        this[EncodeHintType.CHARACTER_SET] = "utf-8"
                    }
                    val bitMatrix = QRCodeWriter().encode(
                        url,
                        BarcodeFormat.QR_CODE,
                        layoutParams.width,
                        layoutParams.height,
                        hastable
                    )
                    // The array is row-major: i is the row (y) and j is the column (x), matching
                    // bitMatrix.get(x, y). With a width of 450, row 2, column 3 lands at index
                    // 2*450+3 = 903.
                    val pixels =
                        IntArray(layoutParams.width * layoutParams.height) { _ -> 0 }
                    for (i in 0 until layoutParams.height) {
                        for (j in 0 until layoutParams.width) {
                            pixels[i * layoutParams.width + j] = if (bitMatrix.get(j, i)) {
                                BLACK
                            } else {
                                WHITE
                            }
                        }
                    }
                    Bitmap.createBitmap(
                        layoutParams.width,
                        layoutParams.height,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        // A stride equal to the width copies the whole array into the bitmap,
                        // starting at (0,0).
                        setPixels(
                            pixels,
                            0,
                            layoutParams.width,
                            0,
                            0,
                            layoutParams.width,
                            layoutParams.height
                        )
                    }
                } else {
                    // A null or empty url passes null to setImageBitmap, leaving the QR view
                    // empty.
                    null
                }
            } catch (e: Exception) {
                // Any encoding failure is only logged, and the view gets null, so onCreate carries
                // on.
                e.printStackTrace()
                null
            }
        )

        binding.share.setOnClickListener(SharePictureShareClick(this))
        binding.saveLocal.setOnClickListener(SharePictureSaveClick(this))
    }

    /**
     * 截图页面顶部
     */
    fun captureTopBitmap(): Bitmap {
        // These are the laid-out sizes. Before layout they are 0, and createBitmap throws on a
        // zero width or height.
        val measuredWidth = binding.clTop.width
        val measuredHeight = binding.clTop.height
        val b = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // draw renders clTop and its children into b through the canvas; the caller receives the
        // only reference to the bitmap.
        binding.clTop.draw(c)
        return b
    }
}
