/*
 * Routes a click on a view inside a pay list row to the adapter's item-child click listener, if
 * one is set. The row position is read from the holder at click time.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 支付选项点击时
 */
class ItemClickListener(
    private val adapter: BasePayActivity.PayAdapter, private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 交给适配器上设置的点击监听处理
        adapter.getOnItemChildClickListener()?.onItemChildClick(
            adapter, v, holder.adapterPosition
        )
    }
}
