/*
 * Change-rent fragment with two buttons: one gets WebUrlClickListener and the other a
 * ChangeRentClickListener holding this fragment. handleClickHas shows a loading state on the
 * second button and fetches the room list from ChangeRentService. With no rooms it navigates to
 * the empty page; otherwise it opens the selection page with the user's lease and the rooms. A
 * failed call shows its message in a dialog.
 */
package cn.norranix.app.lease.ui.fragment.changerent

import cn.norranix.coresdk.baseui.util.showDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.lease.databinding.HasSelectedBinding
import app.lease.ui.listener.common.ChangeRentClickListener
import app.lease.ui.listener.common.WebUrlClickListener
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.ChangeRentService
import cn.norranix.app.lease.viewmodel.ChangeRentViewModel
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

class ChangeRentFragment: BaseFragment() {
    companion object{
        const val DEFAULT_CODE = 0
    }
    private val changeRentService = ChangeRentService()
    /**
     * Assigned in createContentView, which must run before onViewCreated or handleClickHas touch
     * it, or lateinit throws.
     */
    private lateinit var binding: HasSelectedBinding

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HasSelectedBinding.bind(inflater.inflate(R.layout.fragment_changerent, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNoSelectView.setOnClickListener(WebUrlClickListener)
        binding.btnHasSelectedView.setOnClickListener(ChangeRentClickListener(this))
    }

    /**
     * The ViewModel comes from the activity's store, so the lease is shared with the host
     * activity; it is lazy because requireActivity works only after attach.
     */
    private val changeRentViewModel by lazy { requireActivity().viewModels<ChangeRentViewModel>().value }

    // Loads the rooms already chosen and opens either the selection page or the empty page
    fun handleClickHas() {
        // Runs in the fragment's lifecycle scope, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            binding.btnHasSelectedView.showLoading()

            val api = changeRentService.getRoomList()

            // Loading ends before the result is checked, so the button returns to normal on both
            // success and failure.
            binding.btnHasSelectedView.showContent()

            if (api.success){
                val rooms = api.data
                // A null, non-list or empty payload all lead to the empty page.
                if(rooms !is List<*> || rooms.isEmpty()){
                    requireActivity()
                        .findNavigator()
                        .withPath("lease/changerent/room/non")
                        .navigate(null)
                    return@launch
                }

                requireActivity()
                    .findNavigator()
                    .withPath("lease/changerent/room/select")
                    .putArg("user_lease", changeRentViewModel.userLease.value)
                    .putArg("changerent_selected_room", api.data)
                    .navigate(null)
            }
            else{
                this@ChangeRentFragment.showDialog(api.message)
            }
        }
    }
}
