package app.mine.ui.click.withdraw

import android.view.View
import cn.norranix.app.mine.service.entity.Withdraw
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
import cn.norranix.coresdk.router.findNavigator

class RentOutApplyWithdrawClickListener(
    val activity: RentOutWithdrawActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When rentOutInfo() is non-null, the form is packed into a Withdraw, handed to the
        // navigator, and the method returns. Otherwise the activity's own apply flow runs. An
        // unset bank or city leaves those fields null.
        activity.viewModel.also { viewModel ->
            viewModel.rentOutInfo()?.let { info ->
                val withdraw = Withdraw(
                    amount = viewModel.amount.value,
                    bankCode = viewModel.bank.value?.id,
                    bankCard = viewModel.account.value,
                    bankCardNo = viewModel.bankCardNo.value,
                    realName = viewModel.realName.value,
                    cityCode = viewModel.city.value?.id,
                    cityName = viewModel.city.value?.name,
                    tempToken = viewModel.tempToken.value?.temp_token
                )
                activity.findNavigator().withData(data = withdraw)
                return
            }
        }
        activity.handleApplyWithdraw()
    }
}
