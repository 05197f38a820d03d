/*
 * Shows a bottom-anchored dialog with a list of lease contracts and reports the contract the user
 * taps. Callers go through showContracts, which loads the adapter, sets the item click handler and
 * then shows the dialog. The first show triggers onCreate, which styles the window and attaches
 * the adapter. The plain show() is hidden from Kotlin callers.
 */
package cn.norranix.app.common.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.baseui.util.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.DeprecationLevel
import app.seekbar.ItemDividerDecoration

/**
 * 功能描述 : 选择租约合同对话框
 */
class LeaseContractSelectDialog(private val activity: FragmentActivity) : AppCompatDialog(activity, 0), LifecycleOwner {

    /**
     * The dialog reports the activity's lifecycle, so its observers follow the activity rather
     * than the dialog's own visibility.
     */
    override fun getLifecycle(): Lifecycle = activity.lifecycle

    private val recyclerView = RecyclerView(activity)

    /**
     * The cast exposes the BaseQuickAdapter API, such as setList and data, to the rest of the
     * class. The adapter is built lazily on first access.
     */
    private val adapter by quickAdapter<LeaseContract> {
        configView { defaultLayoutId = R.layout.item_contract_select }
        setItemConverter { item ->
            setText(R.id.txt_room_num, item.fangjianhao + "房间")
            setText(R.id.txt_xiaoqu, item.biaoti)
            setText(R.id.txt_address, item.xiaoquname)
            getView<ImageView>(R.id.img).loadImage(item.daibiaotu)
        }
    } as Lazy<BaseQuickAdapter<LeaseContract, BaseViewHolder>>

    fun showContracts(contracts: List<LeaseContract>, onSelect: (LeaseContract) -> Unit) {
        adapter.setList(contracts)
        // Each call replaces the click handler. The dialog closes first, then the callback gets
        // the contract at the tapped position.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onSelect(adapter.data[position])
        }
        // super.show() is called directly because this class's own show() override is hidden.
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The RecyclerView is the whole content view, and the window padding below gives the list
        // its margins.
        setContentView(recyclerView)
        window?.let {
            it.setBackgroundDrawable(getDrawableById(R.drawable.shape_color_primary_top_corner_25dp))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.anim_dialog_bttom)
            // The padding is given in dp and converted to pixels: 5 on the left, right and bottom,
            // and 10 on the top.
            it.decorView.setPadding(5.dpToPx(), 10.dpToPx(), 5.dpToPx(), 5.dpToPx())
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ItemDividerDecoration(context, RecyclerView.VERTICAL, -1))
    }

    /**
     * HIDDEN stops Kotlin code from calling show() without contracts, so callers must use
     * showContracts.
     */
    @Deprecated("use show(contracts: MutableList<LeaseContract>)", level = DeprecationLevel.HIDDEN)
    override fun show() {
        super.show()
    }

}
