/*
 * Shows the user's browsing history as a paged, selectable list, reusing the parent screen's
 * adapter, view model and page helper and replacing only the data source, the title and deletion.
 * Deleting sends the chosen item ids to the service, then drops those items from the adapter and
 * reports success through the view model.
 */
package cn.norranix.app.house.ui.activity

import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseHistoryList
import cn.norranix.app.house.service.HouseService
import cn.norranix.coresdk.baseui.util.getStringRes
import kotlinx.coroutines.launch

class HouseHistoryActivity : HouseCollectActivity() {

    val houseService = HouseService()

    override fun initView() {
        // Each page request asks the history service for ten records.
        pageHelper.setUp(
            { page ->
                val result = houseService.getBrowsingHistory(page, 10)
                // The raw result is wrapped in NorranixApi with the same code used after a deletion.
                NorranixApi(retsuces = 1, reqdata = result)
            },
            adapter = adapter
        )
    }

    override fun getPageTitle(): String {
        return getStringRes(R.string.last_see)
    }

    override fun deleteSelected() {
        val selectedIndices = adapter.getSelectedPositions()
        // With nothing selected no request is made, and only the loading flag is cleared.
        if (selectedIndices.isEmpty()) {
            viewModel.isLoadingLiveData.value = false
            return
        }
        lifecycleScope.launch {
            viewModel.dataLiveData.loading = true
            // Ids are read before any item is removed, so the selected positions still match the
            // adapter's data.
            val ids = IntArray(selectedIndices.size) { index ->
                val item = adapter.getItem(selectedIndices[index]) as HouseHistoryList
                item.id
            }
            houseService.deleteBrowsingHistory(ids)
            // Collect the items first so that removing them does not shift the remaining indices
            val removed = selectedIndices.map { adapter.data[it] }
            for (item in removed) {
                adapter.data.remove(item)
            }
            adapter.notifyDataSetChanged()
            viewModel.isLoadingLiveData.value = false
            viewModel.dataLiveData.notifyObserversWithApi(NorranixApi<Any>(retsuces = 1))
        }
    }

}
