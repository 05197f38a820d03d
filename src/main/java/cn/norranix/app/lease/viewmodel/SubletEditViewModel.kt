/*
 * Backs a sublet edit form. infoLiveData fetches the sublet record for leaseId and fills four
 * editable fields. previewLiveData and generateLiveData send the current check-in date and remark
 * back through SubletService.addSubletInfo.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.lease.service.SubletService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class SubletEditViewModel(
    private val args: Bundle?,
    application: Application
) : ArgsViewModel(args, application), BundleSource {
    override fun getArguments(): Bundle? = args

    val leaseId: Int by observeResult()
    private val service = SubletService()

    val realname = ObservableLiveData("")
    val mobile = ObservableLiveData("")
    val remark = ObservableLiveData("")
    val checkInDate = ObservableLiveData("")

    /**
     * On success, copies beizhu, ruzhu_date, realname and mobile into the observable fields. The
     * result itself passes through unchanged, because also returns its receiver.
     */
    val infoLiveData = ApiLiveData {
        service.getSubletInfo(leaseId)
            .also {
                if (it.success) {
                    it.data!!.let { info ->
                        remark.value = info.beizhu
                        checkInDate.value = info.ruzhu_date
                        realname.value = info.realname
                        mobile.value = info.mobile
                    }
                }
            }
    }

    /**
     * Preview and generate send the same two values and differ only in the last flag: true here,
     * false below. realname and mobile are never sent.
     */
    val previewLiveData = ApiLiveData(false) {
        service.addSubletInfo(leaseId, checkInDate.value, remark.value, true)
    }
    val generateLiveData = ApiLiveData(false) {
        service.addSubletInfo(leaseId, checkInDate.value, remark.value, false)
    }
}
