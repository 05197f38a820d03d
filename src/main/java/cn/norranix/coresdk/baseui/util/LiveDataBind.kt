package cn.norranix.coresdk.baseui.util

import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.CheckedChangeListener
import app.cache.livedata.RadioCheckListener
import app.debounce.TextChangedWatcher
import cn.norranix.coresdk.baseui.livedata.CheckedBinder
import cn.norranix.coresdk.baseui.livedata.LiveDataTextBinder
import cn.norranix.coresdk.baseui.livedata.RadioGroupBinder
import cn.norranix.coresdk.baseui.livedata.TextBinder

/**
 * Two-way binding of the text: the view shows the value, and typing writes the value. Without an
 * owner the view's own attach lifecycle is used.
 */
fun MutableLiveData<String>.bindText(view: TextView, owner: LifecycleOwner? = null) {
    val binder = TextBinder(view)
    observe(owner ?: view.createLifecycleOwner()) { binder(it) }
    view.addTextChangedListener(TextChangedWatcher(LiveDataTextBinder(this)))
}

/**
 * Two-way binding of the checked radio button id; null clears the selection.
 */
fun MutableLiveData<Int>.bindTagCheckedSelect(view: RadioGroup, owner: LifecycleOwner? = null) {
    val binder = RadioGroupBinder(view)
    observe(owner ?: view.createLifecycleOwner()) { binder(it) }
    view.setOnCheckedChangeListener(RadioCheckListener(this))
}

/**
 * Two-way binding of the checked state; null shows as unchecked.
 */
fun MutableLiveData<Boolean>.bindChecked(view: CompoundButton, owner: LifecycleOwner? = null) {
    val binder = CheckedBinder(view)
    observe(owner ?: view.createLifecycleOwner()) { binder(it) }
    view.setOnCheckedChangeListener(CheckedChangeListener(this))
}

/**
 * Sets the current value again, so observers run after the held object was changed in place.
 */
fun <T> MutableLiveData<T>.notifyChange() {
    value = value
}
