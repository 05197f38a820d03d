/*
 * Wraps the inflated item_empty_notips layout and hands its FrameLayout root back, typed, through
 * getRoot.
 */
package shared.module.sdk.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.norranix.coresdk.baseui.R;

/**
 * View binding of item_empty_notips, the empty list's view without a hint.
 */
public final class ItemEmptyNotipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemEmptyNotipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyNotipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only; the view is added by hand
    // below, so a null parent leaves it unattached even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_notips, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The cast holds only while the layout's root is a FrameLayout; any other root throws
    // ClassCastException here.
    return new ItemEmptyNotipsBinding((FrameLayout) root);
  }
}
