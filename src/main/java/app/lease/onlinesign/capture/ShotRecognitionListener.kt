/*
 * Click handler that shows a bottom dialog listing two string-resource choices, shot recognition
 * and album select, as a RecyclerView backed by a TextListAdapter. A new dialog, list and adapter
 * are built on every click. Picking an item first dismisses the dialog; position 0 calls the
 * activity's handleShotRecognition, and any other position passes the front-side status view and
 * the view model's idcardFront to statusCallback.
 */
package app.lease.onlinesign.capture

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.core.dialog.BottomDialog
import app.client.core.util.DensityUtils
import app.client.core.widget.LineItemDecoration
import app.client.core.widget.OnItemSelectedListener
import app.seekbar.list.TextListAdapter
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.widget.MultipleStatusView

class ShotRecognitionListener(
    val activity: SignUserInfoActivity,
    val statusCallback: (MultipleStatusView?, Any?) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = BottomDialog(activity)
        val listener = object : OnItemSelectedListener {
            override fun onItemSelected(position: Int, item: String?) {
                dialog.dismiss()
                // Positions follow the order of items below: 0 is shot_recognition, 1 is
                // album_select, and else also takes any unexpected index.
                when (position) {
                    0 -> activity.handleShotRecognition()
                    else -> statusCallback(activity.binding.msvIdcardFront, activity.viewModel.idcardFront)
                }
            }
        }
        val items = listOf(getStringRes(R.string.shot_recognition), getStringRes(R.string.album_select))
        // 45dp is converted to pixels so rows keep the same physical height at any screen density.
        val itemHeight = DensityUtils.dp2px(45f)
        val background = cn.norranix.coresdk.widgets.R.drawable.selector_white
        val textColor = getColor(R.color.text_gray_without_daynight)
        // 选项列表作为对话框内容
        val recyclerView = RecyclerView(activity)
        // A vertical LinearLayoutManager is required or the RecyclerView lays out no rows.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(LineItemDecoration(activity, 1, -1))
        val adapter = TextListAdapter()
        // The adapter is fully configured before it is attached and the dialog shown, so the first
        // layout already uses these values.
        adapter.items = items
        adapter.onItemSelectedListener = listener
        adapter.itemHeight = itemHeight
        adapter.backgroundRes = background
        adapter.textColor = textColor
        adapter.textSize = 16
        recyclerView.adapter = adapter
        dialog.showContent(recyclerView)
    }
}
