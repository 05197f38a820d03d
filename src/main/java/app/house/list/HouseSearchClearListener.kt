package app.house.list

import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.coresdk.widgets.ClearTextView

/** Clearing the search box drops the searched text or community and lists again. */
class HouseSearchClearListener(private val fragment: HouseListFragment) : ClearTextView.OnClearListener {
    override fun onClear() {
        fragment.viewModel.lookupValue = ""
        fragment.viewModel.communityId = null
        fragment.viewModel.searchText.value = ""
        fragment.binding.pageHelper.loadPageData()
    }
}
