/*
 * Copies a CompoundButton's checked state into a Boolean LiveData, writing only when the state
 * differs from the held value.
 */
package app.cache.livedata;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MutableLiveData<Boolean> liveData;

    public CheckedChangeListener(MutableLiveData<Boolean> liveData) {
        this.liveData = liveData;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Boolean value = this.liveData.getValue();
        // A null held value counts as different, so the first change is always stored.
        if (!Intrinsics.areEqual(isChecked, value)) {
            this.liveData.setValue(isChecked);
        }

    }
}
