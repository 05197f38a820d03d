/*
 * Shows a paged list of collected houses with an edit mode for deleting selected entries. onCreate
 * sets the layout, adds an edit item to the toolbar, starts paging through the collect service and
 * wires the click handlers. The view model's isLoadingLiveData drives edit mode: it toggles
 * adapter.expanded, the delete button and the edit item. deleteSelected joins the selected ids,
 * calls the delete request in lifecycleScope, drops the deleted rows on success and then leaves
 * edit mode. binding and pageHelper must only be touched after setContentView.
 */
package cn.norranix.app.house.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels

import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.R
import app.house.binding.DeletableListBinding
import app.house.click.HouseCollectClearClick
import app.house.click.HouseCollectClickListener
import app.house.click.HouseCollectRefreshClick
import app.house.adapter2.CollectedRoomAdapter
import cn.norranix.app.house.entity.HouseHistoryList
import app.house.map.viewmodel.StatusViewModel
import cn.norranix.app.house.service.HouseCollectService
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.widget.PageHelper
import app.nav.ReflectUtils
import kotlinx.coroutines.launch

open class HouseCollectActivity : BaseActivity() {

    // Binds the first child of the content root through the generated static bind(View)
    val binding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // Before setContentView the content root has no child, so the first access must come after
        // it; lazy keeps that first result.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            DeletableListBinding::class.java, null, "bind",
            arrayOf(View::class.java), arrayOf(rootView.getChildAt(0))
        ) as DeletableListBinding
    }
    private lateinit var editView: View

    val viewModel by viewModels<StatusViewModel>()
    private val collectService = HouseCollectService()

    /**
     * Reads binding, so it carries the same rule of being used only after setContentView.
     */
    val pageHelper by lazy { binding.pageHelper as PageHelper<HouseHistoryList> }

    open fun getPageTitle(): String = getStringRes(R.string.collect)


    val adapter = CollectedRoomAdapter()

    open fun initView() {
        // The loader gets the paging argument as it and returns the collect list for that page.
        pageHelper.setUp({
            return@setUp collectService.getCollectList(it)
        }, adapter = adapter)

    }

    override fun onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (adapter.expanded) {
            viewModel.isLoadingLiveData.value = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_collect)
        //编辑按钮
        getToolBar().apply {
            setTitle(getPageTitle())
            setUnderLineEnable(true)
            editView = createItem().apply { text = getStringRes(R.string.edit) }.build().also {
                addRightViews(it)
            }
        }
        // Must run after setContentView because setting up pageHelper reads binding.
        initView()
        adapter.setOnItemChildClickListener(HouseCollectClickListener(this))
        editView.setOnClickListener(HouseCollectClearClick(this))
        binding.tvDelete.setOnClickListener(HouseCollectRefreshClick(this))
        viewModel.isLoadingLiveData.observe(this) {
            // Every row is redrawn so each one picks up the new expanded state; true shows the
            // delete button and hides the edit item, false does the reverse.
            adapter.expanded = it
            adapter.notifyDataSetChanged()
            binding.tvDelete.visibility = if (it) View.VISIBLE else View.GONE
            editView.visibility = if (!it) View.VISIBLE else View.GONE
        }
        viewModel.dataLiveData.bindStatusLayout(binding.tvDelete)
    }

    /**
     * 删除数据
     */
    open fun deleteSelected() {
        val positions = adapter.getSelectedPositions()
        val toBeDeleted = arrayListOf<HouseHistoryList>()
        val ids = StringBuilder()
        positions.forEach {
            val item = adapter.data[it]
            ids.append(item.id.toString()).append(",")
            toBeDeleted.add(item)
        }
        // Strips the trailing comma, so ids 7 and 9 turn "7,9," into "7,9", and a single id "7,"
        // turns into "7".
        if (ids.length > 1) ids.deleteCharAt(ids.length - 1)
        // With nothing selected, no request is sent and the screen just leaves edit mode.
        if (ids.isNotEmpty()) {
            viewModel.dataLiveData.loading = true
            lifecycleScope.launch {
                val api = collectService.deleteCollect(ids.toString())
                viewModel.dataLiveData.notifyObserversWithApi(api)
                if (api.success) {
                    // Rows are gathered first and then removed by object, so removing one row does
                    // not shift the positions still to be read.
                    val toRemove = ArrayList<HouseHistoryList>()
                    adapter.getSelectedPositions().forEach {
                        toRemove.add(adapter.data[it])
                    }
                    toRemove.forEach {
                        adapter.data.remove(it)
                    }
                    adapter.notifyDataSetChanged()
                }
                // Leaves edit mode whether or not the request succeeded.
                viewModel.isLoadingLiveData.value = false
            }

        } else {
            viewModel.isLoadingLiveData.value = false
        }

    }


}
