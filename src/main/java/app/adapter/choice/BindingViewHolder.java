/*
 * Holds a row view together with its view binding, so adapter code can reach the row's views
 * through the holder's binding field instead of looking them up again.
 */
package app.adapter.choice;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class BindingViewHolder<V extends ViewBinding> extends BaseViewHolder {
  @NotNull
  public final V binding;

  public BindingViewHolder(@NotNull View view, @NotNull V binding) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }
}
