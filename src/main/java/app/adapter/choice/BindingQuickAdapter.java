package app.adapter.choice;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.nav.ReflectUtils;

/**
 * The type Basic binding quick adapter.
 *
 */
public abstract class BindingQuickAdapter<T, V extends ViewBinding> extends BaseQuickAdapter<T, BaseViewHolder> {
  /**
   * Kept here so onCreateDefViewHolder can inflate the same layout that was passed to the base constructor.
   */
  public final int layoutResId;
  @NotNull
  public abstract V createBinding(@NotNull View view);

  @Override
  public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = ReflectUtils.inflateView(parent, this.layoutResId);
    // The binding is created from the view the holder wraps, so the holder and the binding share
    // one view tree.
    return new BindingViewHolder<>(view, this.createBinding(view));
  }

  /**
   * Instantiates a new Binding quick adapter.
   *
   * @param layoutResId the layout res id
   * @param data        the data
   */
  public BindingQuickAdapter(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
    this.layoutResId = layoutResId;
  }

  /**
   * Instantiates a new Binding quick adapter without initial data.
   *
   * @param layoutResId  the layout res id
   * @param data         ignored
   * @param defaultsMask ignored
   */
  public BindingQuickAdapter(int layoutResId, List data, int defaultsMask) {
    super(layoutResId, null);
    this.layoutResId = layoutResId;
  }
}
