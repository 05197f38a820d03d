package app.adapter.choice;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b0.r.a.Function1;
import b0.r.b.Intrinsics;

import cn.norranix.coresdk.baseui.adapter.base.QuickAdapterBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * The type Builder quick adapter.
 */
public final class BuilderQuickAdapter extends BaseQuickAdapter {
  /**
   * Every callback below reads this builder, so it must be non-null for the adapter's whole life.
   */
  public final QuickAdapterBuilder builder;
  @Override
  public void convert(@NotNull BaseViewHolder holder, Object item) {
    Intrinsics.e(holder, "holder");
    // Binding is left entirely to the builder's converter, so any checks on the item type belong
    // in that callback.
    this.builder.itemConverter.invoke(holder, item);
  }

  @Override
  public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
    Intrinsics.e(recyclerView, "recyclerView");
    super.onAttachedToRecyclerView(recyclerView);
    int footerDefaultLayoutId = this.builder.footerConfig.defaultLayoutId;
    // -1 means no default footer layout id was set.
    if (footerDefaultLayoutId != -1) {
      this.t(footerDefaultLayoutId);
    }

    Function1 footerViewCreator = this.builder.footerConfig.viewCreator;
    // This runs after the layout-id branch, and the creator receives the RecyclerView as its
    // argument.
    if (footerViewCreator != null) {
      this.u((View)footerViewCreator.invoke(recyclerView));
    }
  }

  /**
   * Creates the default view holder.
   *
   * @param parent   the parent
   * @param view_type the view type
   * @return the base view holder
   */
  @Override
  @NotNull
  public BaseViewHolder q(@NotNull ViewGroup parent, int view_type) {
    Intrinsics.e(parent, "parent");
    BaseViewHolder holder;
    Function1 it = this.builder.viewConfig.viewCreator;
    // A custom view creator takes precedence. Otherwise the holder is built from parent and s_2.
    if (it != null) {
      Intrinsics.checkNotNull(it);
      holder = this.f((View)it.invoke(parent));
    } else {
      Intrinsics.f(parent, "parent");
      holder = this.g(parent, this.s_2);
    }

    return holder;
  }

  /**
   * Called after a view holder has been created.
   *
   * @param viewHolder the view holder
   * @param viewType   the view type
   */
  @Override
  public void s(@NotNull BaseViewHolder viewHolder, int viewType) {
    Intrinsics.e(viewHolder, "viewHolder");
    Intrinsics.f(viewHolder, "viewHolder");
    // This only fails when builder is null. No other work happens after holder creation.
    Objects.requireNonNull(this.builder);
  }

  /**
   * Instantiates a new Builder quick adapter.
   *
   * @param data        the data
   */
  public BuilderQuickAdapter(QuickAdapterBuilder builder, int layoutResId, List data) {
    super(layoutResId, data);
    this.builder = builder;
  }
}
