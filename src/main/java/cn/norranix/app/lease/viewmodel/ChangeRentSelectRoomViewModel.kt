/*
 * Lets the user choose one of the rooms passed in under "changerent_selected_room" and then apply
 * to move the lease to that room. The current choice lives in selectRoomLiveData, and it starts as
 * the first room in the list. The apply request reads that choice at call time and sends the
 * room's id and add_time, together with the lease's fangjian_id and the current time in seconds.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.entity.ChangeRentRoomList
import cn.norranix.app.lease.service.ChangeRentService
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ChangeRentSelectRoomViewModel(private val arguments: Bundle?, application: Application) :
    ArgsViewModel(arguments, application), BundleSource {
    override fun getArguments(): Bundle? = arguments

    val userLease by observeResult<LeaseContract>("user_lease")
    val selectedRoom by observeResult<List<ChangeRentRoomList>>("changerent_selected_room")

    private val changeRentService = ChangeRentService()

    // Starts with the first room passed in
    val selectRoomLiveData by lazy {
        // Being lazy, the list is only read on first access. An empty list throws
        // IndexOutOfBoundsException at that point.
        ObservableLiveData(selectedRoom[0])
    }

    val applyLiveData: ApiLiveData<RenewalIndex> = ApiLiveData(
        false,
        {
            // Reads selectRoomLiveData.value when the request runs, so a room changed after
            // construction is the one submitted.
            changeRentService.apply(
                userLease.fangjian_id,
                (System.currentTimeMillis() / 1000).toString(),
                selectRoomLiveData.value.id,
                selectRoomLiveData.value.add_time
            )
        }
    )
}
