/*
 * Forwards every click to the change rent fragment's handleClickHas method without passing along
 * the clicked view.
 */
package app.lease.ui.listener.common

import android.view.View
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentFragment

/**
 * 更改租金点击事件
 */
class ChangeRentClickListener(
    private val fragment: ChangeRentFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleClickHas()
    }
}
