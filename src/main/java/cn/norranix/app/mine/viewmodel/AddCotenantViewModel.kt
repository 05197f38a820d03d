/*
 * Backs a form for adding a cotenant: five observable fields hold the user's input, and
 * submitResult sends them through MyContractService together with a draft value restored from the
 * navigation arguments.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import android.os.Bundle



import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource

import cn.norranix.app.mine.service.MyContractService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class AddCotenantViewModel(val bundle: Bundle?, application: Application) :
    ArgsViewModel(bundle, application), BundleSource {

    val contractService = MyContractService()

    override fun getArguments() = bundle

    val draftState: Lazy<String> = observeResult()
    /**
     * The lambda reads the fields only when the request runs, so the properties declared below it
     * are set by then; room is split into its Int and String parts for the call.
     */
    val submitResult = ApiLiveData<Any>(false) {
        contractService.addCotenant(draftState.value,name.value,phone.value,idNumber.value,relationship.value,room.value.first,room.value.second)
    }
    val name = ObservableLiveData<String>("")
    val phone = ObservableLiveData<String>("")
    val idNumber = ObservableLiveData<String>("")
    val relationship = ObservableLiveData<String>("")
    val room = ObservableLiveData<Pair<Int,String>>(0 to "")
}
