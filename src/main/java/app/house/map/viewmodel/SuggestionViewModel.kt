/*
 * Holds the chosen Baidu suggestion entry; the LiveData starts empty, so observers get nothing
 * until a value is set.
 */
package app.house.map.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.BaseViewModel
import com.baidu.mapapi.search.sug.SuggestionResult

class SuggestionViewModel(application: Application) : BaseViewModel(application) {

    val suggestionLiveData = MutableLiveData<SuggestionResult.SuggestionInfo>()

}
