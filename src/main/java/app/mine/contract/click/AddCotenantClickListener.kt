/*
 * Opens a single-choice picker over the activity's educationContent labels, with the label stored
 * in viewModel.room preselected, and writes the chosen label back to room as a (position, label)
 * pair.
 */
package app.mine.contract.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.mine.ui.activity.contract.AddCotenantActivity

class AddCotenantClickListener(private val activity: AddCotenantActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SingleChoicePicker(
            activity,
            activity.educationContent,
            activity.viewModel.room.value.second,
            object : SingleChoicePicker.OnItemSelectedListener<String> {
                override fun onItemSelected(selected: String) {
                    // Stores a 1-based position. Picking "b" from ["a", "b", "c"] gives Pair(2,
                    // "b"). If labels repeat, indexOf uses the first match.
                    activity.viewModel.room.value =
                        Pair(activity.educationContent.indexOf(selected) + 1, selected)
                }
            }
        ).apply {
            this.buildDialog()
        }
    }
}
