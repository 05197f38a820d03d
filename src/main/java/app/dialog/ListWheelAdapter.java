/*
 * Wheel adapter that shows each element of a raw list as text formatted by the owning
 * PickerDialog.
 */
package app.dialog;

import cn.norranix.coresdk.dialogs.view.WheelView;

import java.util.List;

public class ListWheelAdapter implements WheelView.WheelAdapter {

    public final PickerDialog owner;
    public final List items;

    public ListWheelAdapter(PickerDialog owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getMaximumLength() {
        return -1;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        // The formatter is read from owner on every call, so a later change to owner.formatter
        // applies to later getItem calls.
        return owner.formatter.format(items.get(index));
    }
}
