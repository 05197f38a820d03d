/*
 * Click handler that searches the festival data's gongyu list for the entry whose bianhao equals
 * the signed contract's fangjian_bianhao, then opens the "mine/contract/info" route.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity
import cn.norranix.coresdk.router.findNavigator

class ContractInfoListener(val activity: SignSuccessActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.globalViewModel.value.festivalLiveData.data?.gongyu?.let { gongyu ->
            gongyu.find { it.bianhao == activity.viewModel.signContract.value.fangjian_bianhao }
        }.let {
            // Navigation always happens; when the data, the list or a match is missing, the
            // user_lease argument is simply left out.
            activity.findNavigator().withPath("mine/contract/info").also { navigator ->
                if (it != null) {
                    navigator.putArg("user_lease", it)
                }
            }.navigate(null)
        }
    }
}
