package cn.norranix.coresdk.baseui.livedata

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.status.StatusLayoutApi
import app.ui.tab.StatusCallback
import cn.norranix.coresdk.baseui.util.createLifecycleOwner
import cn.norranix.coresdk.baseui.widget.WithMultipleStatusLaunch
import cn.norranix.coresdk.baseui.widget.WithMultipleStatusObserver

/**
 * Shows this request's state on the view: loading, then content, or the error message. A tap on
 * the error view requests again. Without an owner the view's own attach lifecycle is used.
 */
fun ApiLiveData<*>.bindStatusLayout(view: StatusLayoutApi, owner: LifecycleOwner? = null) {
    view.setOnMultipleStatusClickListener(StatusCallback(WithMultipleStatusLaunch(this)))
    observe(owner ?: (view as View).createLifecycleOwner(), WithMultipleStatusObserver(view))
}
