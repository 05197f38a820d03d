/*
 * Copies a RadioGroup's checked button id into an Integer LiveData, writing only when it differs
 * from the held id.
 */
package app.cache.livedata;

import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MutableLiveData<Integer> liveData;

    public RadioCheckListener(MutableLiveData<Integer> liveData) {
        this.liveData = liveData;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Integer value = this.liveData.getValue();
        // Null is tested first so the unboxing comparison cannot throw.
        if (value == null || checkedId != value) {
            this.liveData.setValue(checkedId);
        }

    }
}
