/*
 * A dialog that asks for an email address and requests a contract file for it. mailData is bound
 * to the email field. A tap on download first runs DownloadContractValidator, which rejects an
 * empty address, and then passes the click to DownloadFileClickListener. handleGetFile sends
 * mailData and pendingStatus to the contract service and keeps the dialog from being cancelled
 * until the reply arrives.
 */
package cn.norranix.app.mine.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import app.cache.livedata.ObservableLiveData
import app.mine.binding.MailDownloadBinding
import app.mine.dialog.DownloadContractValidator
import app.mine.dialog.DownloadFileClickListener
import app.nav.ReflectUtils
import app.platform.clickWithVerify
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.MyContractService
import cn.norranix.coresdk.baseui.util.bindText

class DownloadContractDialog(val activity: FragmentActivity) : AppCompatDialog(activity, R.style.dialog_center) {
    /**
     * Passed unchanged to getContractFile and stays null unless a caller sets it.
     */
    var pendingStatus: Int? = null
    val contractService = MyContractService()
    val binding: MailDownloadBinding =
        MailDownloadBinding.bind(activity.layoutInflater.inflate(R.layout.dialog_download_contract, null, false))
    val mailData = ObservableLiveData("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
        // The size is half the screen width and five sixths of its height, so a 1080x2340 screen
        // gives a 540x1950 dialog.
        setContentView(binding.rootView, ViewGroup.LayoutParams(ReflectUtils.screenWidth / 2, ReflectUtils.screenHeight * 5 / 6))
        binding.txtDownload.clickWithVerify(DownloadContractValidator(this), DownloadFileClickListener(this))
        mailData.bindText(binding.edtMail)
    }

    // 提交请求
    suspend fun handleGetFile() {
        binding.txtDownload.showLoading()
        // Cancelling is blocked while the request runs, and both flags are restored before the
        // result is handled.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val api = contractService.getContractFile(mailData.value, pendingStatus)
        binding.txtDownload.showContent()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        if (api.success) {
            Toast.makeText(activity, "您的合同已发送到您的邮箱", Toast.LENGTH_SHORT).show()
            // Only a successful reply closes the dialog. On failure it stays open and shows the
            // service's message.
            dismiss()
        } else {
            Toast.makeText(activity, api.message, Toast.LENGTH_SHORT).show()
        }
    }
}
