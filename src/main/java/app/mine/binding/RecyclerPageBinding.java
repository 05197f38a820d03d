/*
 * Binds a page whose root view is itself a PageHelper and which must contain an rv_content
 * RecyclerView; the binding exposes the PageHelper.
 */
package app.mine.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  private final PageHelper rootView;

  /**
   * This is the same object as the root, because bind passes one cast of rootView for both, so
   * pageHelper and getRoot() are interchangeable.
   */
  @NonNull
  public final PageHelper pageHelper;

  public RecyclerPageBinding(@NonNull PageHelper rootView, @NonNull PageHelper pageHelper,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.pageHelper = pageHelper;
  }

  @Override
  @NonNull
  public PageHelper getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a PageHelper fails with
      // ClassCastException before rv_content is checked.
      PageHelper pageHelper = (PageHelper) rootView;

      // This is the only lookup; if rv_content is absent, the NullPointerException names it.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new RecyclerPageBinding((PageHelper) rootView, pageHelper, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
