package app.mine.dialog

import app.validation.Validators
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.mine.ui.dialog.DownloadContractDialog

/**
 * 合同下载验证
 * @property dialog DownloadContractDialog
 */
class DownloadContractValidator(private val dialog: DownloadContractDialog) : Function0<String?> {

    /**
     * This reads mailData, which the dialog creates empty and the mail field fills.
     */
    override fun invoke() = verifyAll(
        dialog.mailData.value.verify(Validators.REQUIRED, message = "邮箱不能为空！"),
    )
}
