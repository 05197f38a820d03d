package app.mine.ui.click.withdraw

import android.view.View
import cn.norranix.app.mine.service.entity.Withdraw
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
import cn.norranix.coresdk.router.findNavigator

class RentOutApplyWithdrawClickListener(
    val activity: RentOutWithdrawActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When getRentOutInfo() is non-null, the form is packed into a Withdraw, handed to the
        // navigator, and the method returns. Otherwise the activity's own apply flow runs. An
        // unset bank or city leaves those fields null.
        activity.viewModel.also { viewModel ->
            viewModel.getRentOutInfo()?.let { info ->
                val withdraw = Withdraw(
                    money = viewModel.amountInput.value,
                    bankId = viewModel.bankSelection.value?.id,
                    kaiHuHang = viewModel.addressInput.value,
                    zhangHuMing = viewModel.payeeInput.value,
                    idNum = viewModel.accountInput.value,
                    cityId = viewModel.areaSelection.value?.id,
                    cityName = viewModel.areaSelection.value?.name,
                    tempToken = viewModel.tempTokenLiveData.value?.temp_token
                )
                activity.findNavigator().withData(withdraw)
                return
            }
        }
        activity.handleApplyWithdraw()
    }
}
