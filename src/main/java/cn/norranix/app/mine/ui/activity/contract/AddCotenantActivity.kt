/*
 * Collects a new cotenant's details in a form and submits them. The text fields are two-way bound
 * to view-model values, and taps on the clicker view go to a separate click listener. The confirm
 * button sends the view model's submit request. On success it posts an update event and shows a
 * success dialog.
 */
package cn.norranix.app.mine.ui.activity.contract

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mine.binding.FlatPeopleBinding
import app.mine.contract.click.AddCotenantClickListener
import app.platform.postEvent
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.AddCotenantViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

class AddCotenantActivity : BaseActivity() {
    private val binding by viewBinding<FlatPeopleBinding>()
    val viewModel by viewModels<AddCotenantViewModel>()

    val educationContent by lazy { resources.getStringArray(R.array.education_degree_content).toList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_cotenant)
        getToolBar().run {
            setTitle(getStringRes(R.string.add_cotenant))
            setUnderLineEnable(true)
        }

        binding.clickerView.setOnClickListener(AddCotenantClickListener(this))

        // The request runs in lifecycleScope, so it is tied to this activity's lifecycle.
        // Observers get the result whether it failed or not, but the event and dialog only follow
        // success.
        binding.confirmButton.setOnClickListener { lifecycleScope.launch {
            val apiResult = viewModel.submitResult.requestApi()
            viewModel.submitResult.notifyObserversWithApi(apiResult)
            if (apiResult.success) {
                postEvent("on_contract_people_update")
                // The dialog is not cancelable, so the way on is its action, which hands null data
                // to the navigator.
                this@AddCotenantActivity.showDialog(getStringRes(R.string.submit_succeed), cancelable = false) { this@AddCotenantActivity.findNavigator().withData(null) }
            }
        } }

        //绑定EditText
        viewModel.name.bindText(binding.nameInput)
        viewModel.phone.bindText(binding.phoneInput)
        viewModel.idNumber.bindText(binding.idcardInput)
        viewModel.relationship.bindText(binding.professionInput)

        // room holds a pair, and only its second part is shown, in the field named educationText.
        viewModel.room.observe(this) { binding.educationText.setText(it.second) }
    }
}
