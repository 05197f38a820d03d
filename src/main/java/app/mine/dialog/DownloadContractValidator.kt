package app.mine.dialog

import app.main.core.util.validateAll
import app.main.core.util.verifiable
import app.validation.Validators

/**
 * 合同下载验证
 * @property dialog DownloadContractDialog
 */
class DownloadContractValidator(private val dialog: DownloadContractDialog) : Function0<String?> {

    /**
     * This reads the lateinit mailData, so mailData must be assigned before the validator is
     * invoked.
     */
    override fun invoke() = validateAll(
        dialog.mailData.value.verifiable(Validators.REQUIRED, message = "邮箱不能为空！"),
    )
}
