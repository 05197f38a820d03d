/*
 * Holds two text inputs as ObservableLiveData, both starting empty, alongside an ApiLiveData<Any>
 * named result.
 */
package app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class InputViewModel(application: Application): BaseViewModel(application) {

    //输入1
    val input = ObservableLiveData("")
    //输入2
    val inputSecond = ObservableLiveData("")

    //结果
    val result = ApiLiveData<Any>(false)

}
