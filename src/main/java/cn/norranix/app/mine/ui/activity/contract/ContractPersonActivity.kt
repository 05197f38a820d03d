/*
 * Shows the name/value pairs passed in as navigation parameters as a simple vertical list. Each
 * pair becomes one InfoItemView row built in code. The item converter fills its title from the
 * name and its value from val.
 */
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
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.widgets.InfoItemView

class ContractPersonActivity : BaseActivity() {
    private val binding by viewBinding<RecyclerRefreshBinding>()
    private val items by navParams<List<NameValue>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refresh_list)

        getToolBar().run {
            setTitle(getString(R.string.hetong_person))
            setUnderLineEnable(true)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter by quickAdapter<NameValue> {
            // The items are set once from the navigation parameters, and nothing here changes them
            // later.
            setItems(this@ContractPersonActivity.items)
            configView {
                setViewCreator { parent ->
                    InfoItemView(this@ContractPersonActivity, null).apply {
                        // Left and right padding become 15dp each, while the view's own top and
                        // bottom padding is kept.
                        setPadding(15.dpToPx(), paddingTop, 15.dpToPx(), paddingBottom)
                        setLineVisibility(View.VISIBLE)
                        // Each row is full width and 50dp high.
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.dpToPx())
                    }
                }
            }
            setItemConverter { item ->
                val itemView = itemView as InfoItemView
                itemView.setTitle(item.name)
                itemView.setValue(item.`val`)
            }
        }
        binding.recyclerView.adapter = adapter
    }
}
