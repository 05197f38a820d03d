/*
 * Rebuilds a cascading picker after one wheel moves. The chosen item is stored for that wheel's
 * level, the per-level item lists are rebuilt starting from the root list, and the row of wheels
 * is grown or shrunk to match the new level count. Each wheel then gets a new adapter only when
 * its list object changed. Its position is restored to the stored selection, or reset to the first
 * item when that selection is no longer in the list.
 */
package app.dialog;

import android.widget.LinearLayout;

import cn.norranix.coresdk.dialogs.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public final class CascadeWheelListener implements WheelView.OnWheelChangedListener {

    private final CascadePicker<Object> host;

    public CascadeWheelListener(CascadePicker host) {
        this.host = host;
    }

    @Override
    public final void onChanged(WheelView view, int oldIndex, int newIndex) {
        CascadePicker<Object> host = this.host;

        // The wheel's position among the layout's children is taken as its level, so the layout
        // must hold only wheels and keep them in level order.
        int level = host.pickerLayout.indexOfChild(view);
        Object o = host.selections.get(level).get(view.getCurrentItem());
        host.selected.set(level, o);
        // Starts a fresh level list with the root list at index 0; the host's appendLevel and
        // normalizeSelection calls then work on this new list.
        host.selections = new ArrayList();
        host.selections.add(host.levels);
        host.appendLevel(host.levels);
        host.normalizeSelection();
        if (host.selections.size() > host.pickerLayout.getChildCount()) {
            // Adds one wheel per missing level; width 0 with weight 1 gives each wheel an equal
            // share of the row, and -2 is WRAP_CONTENT height.
            for (int i = host.pickerLayout.getChildCount(); i < host.selections.size(); ++i) {
                host.pickerLayout.addView(host.createWheel(host.selections.get(i - 1), i - 1), new LinearLayout.LayoutParams(0, -2, 1));
            }
        } else if (host.selections.size() < host.pickerLayout.getChildCount()) {
            // Removes surplus wheels from the end backwards, e.g. 4 wheels and 2 levels removes
            // the children at index 3 and then 2.
            for (int i = host.pickerLayout.getChildCount(); i > host.selections.size(); --i) {
                host.pickerLayout.removeViewAt(i - 1);
            }
        }

        for (int i = 0; i < host.pickerLayout.getChildCount(); ++i) {
            WheelView wheel = (WheelView) host.pickerLayout.getChildAt(i);
            if (i < host.selections.size()) {
                List items = host.selections.get(i);
                WheelView.WheelAdapter adapter = wheel.getAdapter();
                if (adapter instanceof CascadePicker.CascadeAdapter) {
                    // This is a reference comparison, so a wheel whose level still uses the same
                    // list object keeps its adapter and is not rebuilt.
                    if (((CascadePicker.CascadeAdapter) adapter).items != items) {
                        wheel.setAdapter(host.new CascadeAdapter(items));
                    }
                } else if (adapter == null) {
                    wheel.setAdapter(host.new CascadeAdapter(items));
                }
                // When the stored selection is missing from the level's list, the first item
                // becomes the selection; an empty list throws at get(0).
                int position = items.indexOf(host.selected.get(i));
                if (position >= 0) {
                    wheel.setCurrentItem(position, false, false);
                } else {
                    host.selected.set(i, items.get(0));
                    wheel.setCurrentItem(0, false, false);
                }
            } else {
                wheel.setAdapter(null);
            }
        }

    }
}
