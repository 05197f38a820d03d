package app.adapter.choice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The type Simple quick adapter.
 *
 * @param <T> the type parameter
 */
public abstract class SimpleQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
  /**
   * @param layoutResId      the layout res id
   * @param data      ignored; the adapter starts without data
   */
  public SimpleQuickAdapter(int layoutResId, @Nullable List<T> data) {
    // Null is always passed, so a list given here never reaches the base adapter and must be
    // supplied later.
    super(layoutResId, null);
  }
}
