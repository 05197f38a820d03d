/*
 * Adapts a list-based selection callback to a single-item one by forwarding only the first
 * element; an empty list throws at get(0).
 */
package app.dialog;

import java.util.List;

public final class SelectionListener implements PickerDialog.OnSelectedListener {
    private final SingleChoicePicker.OnItemSelectedListener callback;


    public SelectionListener(SingleChoicePicker.OnItemSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSelected(List selected) {
        callback.onItemSelected(selected.get(0));
    }
}
