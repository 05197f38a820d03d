package app.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import app.main.feature.mine.databinding.DialogDownloadContractBinding
import cn.norranix.app.mine.service.MyContractService

class DownloadContractDialog(private val activity: Activity) : Dialog(activity) {

    var pendingStatus: Int? = null
    lateinit var contractService: MyContractService
    lateinit var binding: DialogDownloadContractBinding
    lateinit var mailData: Lazy<String>

    // 提交请求
    suspend fun handleGetFile() {
        binding.loadingView.startLoading()
        // While the request is in flight, the dialog cannot be cancelled by back or by an outside
        // touch. Both are restored once the call returns.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // mailData is read here, and pendingStatus may still be null.
        val api = contractService.getContractFile(mailData.value, pendingStatus)
        binding.loadingView.stopLoading()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        if (api.success) {
            Toast.makeText(activity, "您的合同已发送到您的邮箱", Toast.LENGTH_SHORT).show()
            // The dialog closes only on success. On failure it stays open and shows the server
            // message, so the user can retry.
            dismiss()
        } else {
            Toast.makeText(activity, api.message, Toast.LENGTH_SHORT).show()
        }
    }
}
