/*
 * Records the item at a wheel's current position as the selection for one fixed column of a
 * multi-column picker.
 */
package app.dialog;

import cn.norranix.coresdk.dialogs.view.WheelView;

import java.util.List;

public final class ListWheelListener implements WheelView.OnWheelChangedListener {

    private final int index;
    private final List items;
    private final PickerDialog host;

    public ListWheelListener(PickerDialog host, int index, List items) {
        this.host = host;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void onChanged(WheelView view, int oldIndex, int newIndex) {
        // Reads getCurrentItem instead of newIndex, and set() needs the host's selected list to
        // already hold an entry at this index.
        host.selected.set(index, items.get(view.getCurrentItem()));
    }
}
