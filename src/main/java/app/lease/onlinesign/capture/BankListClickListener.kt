/*
 * Opens a single-choice picker over the bank list from the loaded info. The picker starts on the
 * view model's current bankName, and the chosen bank is written back into bankName.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import app.dialog.SingleChoicePicker

/**
 * 银行列表点击时
 */
class BankListClickListener(
    private val activity: SignUserInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Does nothing when no info has loaded yet or the info has no bank list.
        val bankList = activity.viewModel.infoLiveData.data?.bankList ?: return
        SingleChoicePicker(
            activity,
            bankList,
            activity.viewModel.bankName.value,
            object : SingleChoicePicker.OnItemSelectedListener<String> {
                override fun onItemSelected(item: String) {
                    activity.viewModel.bankName.value = item
                }
            }
        ).buildDialog()
    }
}
