/*
 * Shows a dialog with one wheel per list in wheelGroups, each list independent of the others. The
 * constructor aligns the caller's default choices to one slot per wheel and falls back to
 * DefaultFormatter. buildDialog gives each wheel a ListWheelAdapter and a ListWheelListener
 * carrying its index, and selects the matching row. It hands this picker to the confirm and cancel
 * listeners.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.norranix.coresdk.dialogs.R;
import cn.norranix.coresdk.dialogs.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog<T> {
    public DialogHelper dialogFactory;
    public List<List<T>> wheelGroups;
    public List<T> selected;
    public ItemFormatter<T> formatter;
    public OnSelectedListener<T> listener;


    public PickerDialog(
            Context context,
            List<List<T>> wheelGroups,
            List<T> selected,
            ItemFormatter<T> formatter,
            OnSelectedListener<T> listener) {
        dialogFactory = new DialogHelper(context);
        this.wheelGroups = wheelGroups;
        if (null == this.wheelGroups) {
            this.wheelGroups = new ArrayList<>(0);
        }
        // Slots are created for every wheel first, then filled from the caller's list. Extra
        // entries are dropped and missing ones stay null, so two wheels with selected [A] give [A,
        // null].
        final int n = this.wheelGroups.size();
        List<T> currentSelected = new ArrayList<>(n);
        for (int i = 0; i < n; i++)
            currentSelected.add(null);
        this.selected = currentSelected;
        if (selected != null) {
            for (int i = 0; i < selected.size() && i < this.selected.size(); i++)
                this.selected.set(i, (selected.get(i)));
        }
        this.formatter = formatter;
        if (null == formatter) {
            this.formatter = new DefaultFormatter<>();
        }
        this.listener = listener;
    }

    public Dialog buildDialog() {
        final View rootView = LayoutInflater.from(dialogFactory.getContext()).inflate(R.layout.dialog_bottom_picker, null);
        final View positiveButton = rootView.findViewById(R.id.tv_positive);
        final View negativeButton = rootView.findViewById(R.id.tv_cancel);
        final LinearLayout pickerLayout = rootView.findViewById(R.id.ll_pickers);
        final ArrayList<WheelView> wheelViews = new ArrayList<>(wheelGroups.size());
        for (int i = 0; i < wheelGroups.size(); i++) {
            final List<T> group = wheelGroups.get(i);
            WheelView wheelView = new WheelView(dialogFactory.getContext());
            wheelView.setAdapter(new ListWheelAdapter(this, group));
            wheelView.setTextSize(20);
            wheelView.setChangingListener(new ListWheelListener(this, i, group));
            // A null or unknown choice falls back to the first row and is written into selected,
            // so selected matches the wheels before any scroll. Each group must be non-empty.
            int index = group.indexOf(selected.get(i));
            if (index >= 0)
                wheelView.setCurrentItem(index);
            else {
                selected.set(i, group.get(0));
                wheelView.setCurrentItem(0);
            }
            wheelViews.add(wheelView);
        }

        // Zero width with weight 1 gives every wheel an equal share of the row.
        for (final WheelView wheelView : wheelViews)
            pickerLayout.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        positiveButton.setOnClickListener(new SelectClickListener(this));
        negativeButton.setOnClickListener(new CloseClickListener(this));

        return dialogFactory.showView(rootView);
    }

    public static class DefaultFormatter<T> implements ItemFormatter<T> {
        @Override
        public String format(T item) {
            // A null item formats to null rather than to the text "null".
            return null == item ? null : item.toString();
        }
    }

    @FunctionalInterface
    public interface OnSelectedListener<T> {

        /**
         * 选项被选中
         */
        void onSelected(List<T> selected);
    }

    @FunctionalInterface
    public interface ItemFormatter<T> {

        /**
         * 格式化选项的显示
         */
        String format(T item);
    }


}
