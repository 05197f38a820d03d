/*
 * Lets the user pick an authentication type from the setting activity's fingerprintOptions. A
 * click builds a RecyclerView listing each option's first value and shows it through DialogHelper.
 * A selection dismisses the dialog, stores the option's second value under USER_AUTH_TYPE and
 * shows its first value in binding.finger.
 */
package app.mine.ui.listener

import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import cn.norranix.app.util.SharedPreferencesHelper as PrefsRegistry
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.seekbar.OnItemSelectListener
import app.seekbar.list.TextListAdapter
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.widgets.R
import com.tencent.mmkv.MMKV
import app.nav.put

class SettingAuthClickListener(

        private val activity: SettingActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        // The item listener captures dialogHelper, so the same dialog that was shown is the one
        // dismissed on selection.
        var dialogHelper = DialogHelper(activity)

        dialogHelper.showView(RecyclerView(activity).apply {

            layoutManager = LinearLayoutManager(activity)

            addItemDecoration(ItemDividerDecoration(activity, RecyclerView.VERTICAL, Color.WHITE))

            adapter = TextListAdapter().apply {

                // Labels keep the order of fingerprintOptions, so the adapter position maps
                // straight back; for example, position 2 reads fingerprintOptions[2]. This holds
                // only if the options do not change while the dialog is open.
                items = activity.fingerprintOptions.map { it.first }

                listener = object : OnItemSelectListener {

                    override fun onItemSelected(position: Int, item: String) {

                        dialogHelper.dismiss()

                        var itemPairResult = activity.fingerprintOptions.get(position)

                        // 优先使用 MMKV，取不到时退回默认的 SharedPreferences
                        val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
                                ?: PrefsRegistry.with("auto_default_sp_name")

                        // The pair's second element is what gets stored, while the first element,
                        // the label, is what the screen displays.
                        preferences.put("USER_AUTH_TYPE", itemPairResult.second)

                        activity.binding.finger.value = itemPairResult.first

                    }

                }

                // Each row is 45 dp tall, converted to pixels by ReflectUtils.dp2px.
                itemHeight = ReflectUtils.dp2px(45.0f)

                itemBackground = R.drawable.selector_white

                textColor = getColor(cn.norranix.app.mine.R.color.text_gray_without_daynight)

                textSize = 16

            }

        })

    }

}
