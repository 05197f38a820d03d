package app.house.click.reservation;

import java.util.List;

import kotlin.collections.EmptyList;

import app.dialog.CascadePicker;
import kotlin.jvm.internal.Intrinsics;

public final class ValueFilter<T> implements CascadePicker.CascadeResolver {
    public final List keys;
    public final List values;

    public ValueFilter(List list, List list2) {
        keys = list;
        values = list2;
    }

    @Override
    public List resolveChildren(Object obj) {
        String it = (String) obj;
        // The first key and unknown keys get no children. Every other known key gets the same
        // shared values list.
        return (!Intrinsics.areEqual(it, keys.get(0)) && keys.contains(it))
                ? values
                : EmptyList.INSTANCE;
    }
}
