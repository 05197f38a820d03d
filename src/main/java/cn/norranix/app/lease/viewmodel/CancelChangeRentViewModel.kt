/*
 * Holds the form state for cancelling a rent change and runs two requests: one loads the cancel
 * reasons, the other submits the cancellation. The submit request reads the lease, the chosen
 * reason and the remark only when it runs, so it sends whatever the user last entered. The reason
 * is sent as its type field, and it is null when nothing was selected.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.service.ChangeRentService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CancelChangeRentViewModel(private val arguments: Bundle?, application: Application) :
    ArgsViewModel(arguments, application), BundleSource {
    /**
     * Returns the constructor Bundle, which satisfies BundleSource.
     */
    override fun getArguments(): Bundle? = arguments

    /**
     * Looked up under the key "user_lease"; its fangjian_id is read only when the cancel request
     * runs.
     */
    private val userLease by observeResult<LeaseContract>("user_lease")

    private val changeRentService = ChangeRentService()

    //退租生效时间
    val updateTime = ObservableLiveData(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis()))
    )

    val remark = ObservableLiveData("")
    /**
     * Empty until the user picks a reason.
     */
    val selectedReason = MutableLiveData<RentReason>()

    val reasonsLiveData: ApiLiveData<List<RentReason>> = ApiLiveData(
        false,
        {
            changeRentService.getCancelReason()
        }
    )

    val cancelLiveData: ApiLiveData<Any> = ApiLiveData(
        false,
        {
            // The timestamp is epoch seconds: integer division drops the milliseconds, so
            // 1700000000123 ms becomes "1700000000".
            changeRentService.cancel(
                userLease.fangjian_id,
                (System.currentTimeMillis() / 1000).toString(),
                selectedReason.value?.type,
                remark.value
            )
        }
    )
}
