package app.mine.contract.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.mine.ui.activity.contract.AddCotenantActivity

class AddCotenantClickListener(private val activity: AddCotenantActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SingleChoicePicker(
            context = activity,
            list = activity.educationContent.value,
            current = activity.viewModel.educationSelection.value.second,
            listener = object : SingleChoicePicker.OnItemSelectedListener<String> {
                override fun onItemSelected(selected: String) {
                    // Stores a 1-based position with the label, so the third entry gives (3,
                    // label). A label not in the list would store 0.
                    activity.viewModel.educationSelection.value =
                        Pair(activity.educationContent.value.indexOf(selected) + 1, selected)
                }
            }
        ).apply {
            this.showPicker()
        }
    }
}
