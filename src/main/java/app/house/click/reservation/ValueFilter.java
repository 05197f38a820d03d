/*
 * Resolves cascade children. A parent found in keys, other than keys[0], gets the whole values
 * list; keys[0] or an unknown parent gets an empty list. keys must be non-empty, since get(0) runs
 * first.
 */
package app.house.click.reservation;

import java.util.List;

import kotlin.collections.EmptyList;

import app.dialog.CascadePicker;
import kotlin.jvm.internal.Intrinsics;

public final class ValueFilter<T> implements CascadePicker.CascadeResolver {
    public final List keys;
    public final List values;

    public ValueFilter(List keys, List values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public List resolveChildren(Object parent) {
        String key = (String) parent;
        return (!Intrinsics.areEqual(key, keys.get(0)) && keys.contains(key))
                ? values
                : EmptyList.INSTANCE;
    }
}
