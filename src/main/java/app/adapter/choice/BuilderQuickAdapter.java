package app.adapter.choice;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.coresdk.baseui.adapter.base.QuickAdapterBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The type Builder quick adapter.
 */
public final class BuilderQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
  /**
   * Every callback below reads this builder, so it must be non-null for the adapter's whole life.
   */
  public final QuickAdapterBuilder<T> builder;
  @Override
  public void convert(@NotNull BaseViewHolder holder, T item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Binding is left entirely to the builder's converter, so any checks on the item type belong
    // in that callback.
    this.builder.itemConverter.invoke(holder, item);
  }

  @Override
  public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    super.onAttachedToRecyclerView(recyclerView);
    int footerDefaultLayoutId = this.builder.getFooterConfig().defaultLayoutId;
    // -1 means no default footer layout id was set.
    if (footerDefaultLayoutId != -1) {
      this.setEmptyView(footerDefaultLayoutId);
    }

    Function1 footerViewCreator = this.builder.getFooterConfig().viewCreator;
    // This runs after the layout-id branch, and the creator receives the RecyclerView as its
    // argument.
    if (footerViewCreator != null) {
      this.setEmptyView((View)footerViewCreator.invoke(recyclerView));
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
  public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int view_type) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder holder;
    Function1 it = this.builder.getViewConfig().viewCreator;
    // A custom view creator takes precedence. Otherwise the holder is built from parent and the
    // layout id.
    if (it != null) {
      Intrinsics.checkNotNull(it);
      holder = this.createBaseViewHolder((View)it.invoke(parent));
    } else {
      holder = super.onCreateDefViewHolder(parent, view_type);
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
  public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    super.onItemViewHolderCreated(viewHolder, viewType);
    // This only fails when builder is null. No other work happens after holder creation.
    Objects.requireNonNull(this.builder);
  }

  /**
   * Instantiates a new Builder quick adapter.
   *
   * @param data        the data
   */
  public BuilderQuickAdapter(QuickAdapterBuilder<T> builder, int layoutResId, List<T> data) {
    super(layoutResId, data);
    this.builder = builder;
  }
}
