package app.adapter.choice;

import android.view.View;

import b0.r.b.Intrinsics;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import y.w.ViewBinding;

/**
 * Holds the binding made from the same view passed to the base holder, so the views can be reached
 * through typed fields.
 */
public class BindingViewHolder<V extends ViewBinding> extends BaseViewHolder {
  @NotNull
  public final V binding;

  public BindingViewHolder(@NotNull View view, @NotNull V binding) {
    super(view);
    Intrinsics.e(view, "view");
    Intrinsics.e(binding, "binding");
    this.binding = binding;
  }
}
