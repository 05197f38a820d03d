/*
 * Opens a new DownloadContractDialog on each tap. Its pendingStatus is set from the lease
 * contract's fangjian_id inside apply, so the value is in place before show() runs.
 */
package app.mine.contract.click

import android.view.View
import cn.norranix.app.mine.ui.dialog.DownloadContractDialog
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity

class HouseContractDialogListener(private val activity: MyContractActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        DownloadContractDialog(activity = activity).apply {
            pendingStatus = this@HouseContractDialogListener.activity.viewModel.leaseContract.fangjian_id
        }.show()
    }
}
