/*
 * Builds a dialog of wheels for nested choices, where each wheel lists the children of the item
 * chosen on the wheel before it. The constructor walks down from the root list through the
 * resolver, following the caller's default choices, and fills selections with one list per level.
 * It then rewrites selected to hold one entry per level. buildDialog turns each level into a
 * WheelView formatted by the shared formatter and passes this picker to the wheel, confirm and
 * cancel listeners.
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

public class CascadePicker<T> {
    public DialogHelper dialogFactory;
    public List<T> levels;
    /**
     * One item list per wheel: index 0 is levels, and each later list holds the children resolved
     * for the chosen item one level up.
     */
    public List<List<T>> selections;
    public List<T> selected;

    public CascadeResolver<T> resolver;
    public PickerDialog.OnSelectedListener<T> listener;
    public PickerDialog.ItemFormatter<T> formatter;

    public LinearLayout pickerLayout;

    /**
     * @param context 上下文，不能为 null
     * @param levels 初始层级数据，为 null 时视为空列表
     * @param selected 默认选项，可以为 null，也可以含 null 元素
     * @param formatter 格式化输出，为 null 时使用默认格式
     * @param resolver 选项数据解析，不能为 null
     * @param listener 选项值监听，可为 null
     */
    public CascadePicker(
            Context context,
            List<T> levels,
            List<T> selected,
            PickerDialog.ItemFormatter<T> formatter,
            CascadeResolver<T> resolver,
            PickerDialog.OnSelectedListener<T> listener
    ) {
        dialogFactory = new DialogHelper(context);
        this.levels = levels;
        if (null == this.levels) {
            this.levels = new ArrayList<>(0);
        }
        this.formatter = formatter;
        if (null == this.formatter) {
            this.formatter = new PickerDialog.DefaultFormatter<>();
        }
        this.resolver = resolver;
        this.listener = listener;
        this.selected = selected;
        selections = new ArrayList<>();
        // The root must be added before appendLevel, because appendLevel treats selections.size()
        // - 1 as the level of the list it is given.
        selections.add(this.levels);
        appendLevel(this.levels);
        // Runs last because appendLevel reads the caller's raw selected list, which this call
        // replaces.
        normalizeSelection();
    }

    /**
     * Example with three levels and selected [null, X]: the result is [first item of level 0, X,
     * null]. Entries past the last level are dropped, and the trailing null is filled later by
     * createWheel.
     */
    public final void normalizeSelection() {
        final int size = selections.size();
        final List<T> selection = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
            selection.add(null);
        if (null != selected) {
            for (int i = 0; i < selected.size(); i++) {
                final T item = selected.get(i);
                if (i >= selection.size())
                    // 层级超过上限
                    break;
                if (null == item) {
                    selection.set(i, selections.get(i).get(0));
                } else
                    selection.set(i, item);
            }
        }
        this.selected = selection;
    }

    /**
     * Shows selected[levelIndex] without animation. A null or unknown entry is replaced in
     * selected by the first item, so selected matches the row shown.
     */
    public final WheelView createWheel(final List<T> items, final int levelIndex) {
        WheelView wheelView = new WheelView(dialogFactory.getContext());
        wheelView.setAdapter(new CascadeAdapter(items));
        wheelView.setTextSize(20);
        wheelView.setChangingListener(new CascadeWheelListener(this));
        int index = items.indexOf(selected.get(levelIndex));
        if (index >= 0) {
            wheelView.setCurrentItem(index, false, false);
        }
        else {
            selected.set(levelIndex, items.get(0));
            wheelView.setCurrentItem(0, false, false);
        }
        return wheelView;
    }

    /**
     * Follows the caller's selection down one level per call, e.g. selected [A, B] makes A's
     * children level 1. Uses the first item where the entry is missing or not found. Does nothing
     * when items is empty. Recursion stops when the resolver returns null or an empty list.
     */
    public final void appendLevel(final List<T> items) {
        if (items.isEmpty())
            return;
        // On the first call selections holds only the root, so selected[0] picks the parent. A
        // selected list shorter than the current depth falls back to index 0.
        final int index = selected != null && selected.size() >= selections.size() ? items.indexOf(selected.get(selections.size() - 1)) : 0;
        final List<T> children = resolver.resolveChildren(items.get( index >= 0 ? index: 0));
        if (null == children || children.isEmpty())
            return;
        // Added before recursing so the next call reads the next entry of selected.
        selections.add(children);
        appendLevel(children);
    }

    public Dialog buildDialog() {
        final View rootView = LayoutInflater.from(dialogFactory.getContext()).inflate(R.layout.dialog_bottom_picker, null);
        final View positiveButton = rootView.findViewById(R.id.tv_positive);
        final View negativeButton = rootView.findViewById(R.id.tv_cancel);
        pickerLayout = rootView.findViewById(R.id.ll_pickers);
        final ArrayList<WheelView> wheelViews = new ArrayList<>(selections.size());
        for (int i = 0; i < selections.size(); i++)
            wheelViews.add(createWheel(selections.get(i), i));
        // Clears whatever the inflated container holds before adding the wheels. Each wheel gets
        // zero width and weight 1, so they share the row equally.
        pickerLayout.removeAllViews();
        for (final WheelView wheelView : wheelViews)
            pickerLayout.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        positiveButton.setOnClickListener(new ConfirmClickListener(this));
        negativeButton.setOnClickListener(new CancelClickListener(this));

        return dialogFactory.showView(rootView);
    }

    public class CascadeAdapter implements WheelView.WheelAdapter {
        public List<T> items;
        public CascadeAdapter(final List<T> items) {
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
            return formatter.format(items.get(index));
        }
    }

    public interface CascadeResolver<T> {

        /**
         * 解析所有子列表
         * 查询不到子内容时，返回 empty list 或 null
         */
        List<T> resolveChildren(T parent);
    }
}
