package cn.norranix.app.mine.ui.activity.contract

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerRefreshBinding
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.router.routeArgument
import cn.norranix.coresdk.widgets.InfoItemView

class ContractPersonActivity : BaseActivity() {
    private val binding by viewBinding(RecyclerRefreshBinding::class.java)
    /**
     * The rows come from the route argument and are shown as given, in order.
     */
    private val items by routeArgument<List<NameValue>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refresh_list)

        getToolBar().run {
            title = getString(R.string.hetong_person)
            setUnderLineEnable(true)
        }

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        val adapter by buildQuickAdapter<NameValue> {
            setItems(items)
            configView {
                setViewCreator { parent ->
                    InfoItemView(this@ContractPersonActivity, null).apply {
                        // Only the horizontal padding becomes 15dp, and the vertical padding keeps
                        // the view's own values.
                        setPadding(15.dpToPx, paddingTop, 15.dpToPx, paddingBottom)
                        setLineVisibility(View.VISIBLE)
                        // -1 is MATCH_PARENT, so each row is full width and 50dp high.
                        layoutParams = ViewGroup.LayoutParams(-1, 50.dpToPx)
                    }
                }
            }
            setItemConverter { holder, item ->
                val itemView = holder.itemView as InfoItemView
                itemView.setTitle(item.name)
                itemView.setValue(item.`val`)
            }
        }
        binding.rvContent.adapter = adapter
    }
}
