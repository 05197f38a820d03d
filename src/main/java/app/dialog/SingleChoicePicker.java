/*
 * Adapts PickerDialog to a single wheel: the item list becomes the only group and the default item
 * the only selected slot. A null default therefore selects the first item when the dialog is
 * built.
 */
package app.dialog;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 描述：一个可用的单项选择器
 */
public class SingleChoicePicker<T> extends PickerDialog<T> {


    /**
     * 初始化选择器
     *  @param context  上下文，不能为 null
     *
     * @param items    选项列表，不能为 null
     * @param selected 默认选项，可以为 null
     * @param listener 选择监听器
     */
    @SuppressWarnings("unchecked")
    public SingleChoicePicker(
            Context context,
            List<T> items,
            @Nullable T selected,
            ItemFormatter<T> formatter,
            OnItemSelectedListener<T> listener) {
        // The item listener is wrapped in SelectionListener to fit the list-based callback; a null
        // listener stays null.
        super(context,
                Collections.singletonList(items),
                Collections.singletonList(selected),
                formatter,
                listener != null ? new SelectionListener(listener) : null
        );
    }

    public SingleChoicePicker(
            Context context,
            List<T> items,
            @Nullable T selected, OnItemSelectedListener<T> listener){
        // Passing a null formatter makes PickerDialog use DefaultFormatter.
        this(context,items,selected,null,listener);
    }



    @FunctionalInterface
    public interface OnItemSelectedListener<T> {

        /**
         * 选项被选中
         *
         * @param item 选中的内容
         */
        void onItemSelected(T item);
    }


}
