/*
 * Handles a picker selection on the add-reservation screen by storing the chosen strings as the
 * view model's time slots, which observers of that live data then receive.
 */
package app.house.click.reservation;

import kotlin.jvm.internal.Intrinsics;

import app.cache.livedata.ObservableLiveData;
import app.dialog.PickerDialog;

import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity;

import java.util.List;

public final class TagsSelectionCallback<T> implements PickerDialog.OnSelectedListener<String> {
    public final AddReservationActivity activity;

    public TagsSelectionCallback(AddReservationActivity addReservationActivity) {
        activity = addReservationActivity;
    }

    @Override
    public final void onSelected(List<String> list) {
        // The picked list replaces the whole time-slot value; earlier picks are not merged in.
        ObservableLiveData<List<String>> observableLiveData = activity.getViewModel().getTimeSlots();
        // The label "it" only names the argument in the exception thrown if the picker passes
        // null.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        observableLiveData.setValue(list);
    }
}
