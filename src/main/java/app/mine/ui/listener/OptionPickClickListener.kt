package app.mine.ui.listener

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.mine.ui.activity.UserInfoActivity

/**
 * Picks the constellation from the list; the choice is kept with its index, which is what is saved.
 */
class OptionPickClickListener(private val activity: UserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val selected = activity.viewModel.sex.value.value.takeIf { it.isNotEmpty() }
        SingleChoicePicker(activity, activity.constellations, selected) { item ->
            activity.viewModel.sex.value = IndexedValue(activity.constellations.indexOf(item), item)
        }.buildDialog().show()
    }
}
