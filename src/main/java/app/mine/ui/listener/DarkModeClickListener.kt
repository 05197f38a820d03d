/*
 * Shows a dialog listing the labels of the activity's dayNightOptions. Picking a row closes the
 * dialog, writes that label to the dayNight row and applies the paired night mode to the whole app
 * through AppCompatDelegate.
 */
package app.mine.ui.listener

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.seekbar.OnItemSelectListener
import app.seekbar.list.TextListAdapter
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.widgets.R

/**
 * Lists the day/night options; the one picked becomes the app's night mode and the row's label.
 */
class DarkModeClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialogHelper = DialogHelper(activity)
        dialogHelper.showView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(ItemDividerDecoration(activity, RecyclerView.VERTICAL, Color.WHITE))
            adapter = TextListAdapter().apply {
                // Only the first of each pair is shown. The selected position indexes back into
                // the same list, so its order decides which mode a row applies.
                items = activity.dayNightOptions.map { it.first }
                listener = object : OnItemSelectListener {
                    override fun onItemSelected(position: Int, item: String) {
                        // The helper is captured from this tap, so each dialog dismisses itself.
                        dialogHelper.dismiss()
                        val option = activity.dayNightOptions[position]
                        activity.binding.dayNight.setValue(option.first)
                        // This may recreate running activities, so the row label is set before it.
                        AppCompatDelegate.setDefaultNightMode(option.second)
                    }
                }
                itemHeight = ReflectUtils.dp2px(45.0f)
                itemBackground = R.drawable.selector_white
                textColor = getColor(cn.norranix.app.mine.R.color.text_gray_without_daynight)
                textSize = 16
            }
        })
    }
}
