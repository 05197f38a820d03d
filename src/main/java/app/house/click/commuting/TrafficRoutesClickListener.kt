/*
 * Lets the user choose one of the activity's map app callers to navigate the current route. After
 * checking that a start point exists, it lists each caller's appName in a RecyclerView shown
 * through DialogHelper. Picking a row dismisses the dialog and passes the route's start and end
 * coordinates to the caller at that row's position.
 */
package app.house.click.commuting

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.seekbar.OnItemSelectListener
import app.seekbar.list.TextListAdapter
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.activity.comuting.TrafficRoutesActivity
import cn.norranix.coresdk.baseui.util.getStringRes

class TrafficRoutesClickListener(private val activity: TrafficRoutesActivity) : View.OnClickListener {

	override fun onClick(view: View) {
		// Without a start latitude there is no route to hand over, so a failure toast replaces the
		// dialog; this check is what the startLat!! below relies on.
		if (activity.viewModel.routeParams.startLat == null) {
			activity.showShortToast(getStringRes(R.string.traffic_failed))
			return
		}
		// Names are collected in mapAppCallers order, so the row position reported on selection
		// indexes back into the same caller.
		val nameList = mutableListOf<String>()
		activity.mapAppCallers.forEach {
			nameList.add(it.appName)
		}
		val dialogHelper = DialogHelper(activity)
		val listener = object : OnItemSelectListener {
			override fun onItemSelected(position: Int, text: String) {
				// The dialog is closed before the chosen caller starts navigating, so it does not
				// stay on screen behind that navigation.
				dialogHelper.dismiss()
				activity.mapAppCallers[position]
					.navigate(
						activity.viewModel.routeParams.startLat!!,
						activity.viewModel.routeParams.startLng!!,
						activity.viewModel.routeParams.endLat,
						activity.viewModel.routeParams.endLng
					)
			}
		}

		dialogHelper.showView(RecyclerView(activity).apply {
			layoutManager = LinearLayoutManager(activity)
			addItemDecoration(
				ItemDividerDecoration(
					activity,
					RecyclerView.VERTICAL,
					Color.WHITE
				)
			)
			adapter = TextListAdapter().apply {
				items = nameList
				this.listener = listener
				itemHeight = ReflectUtils.dp2px(45f)
				itemBackground = R.drawable.selector_trans
				textColor = Color.BLACK
				textSize = 16
			}
		})
	}
}
