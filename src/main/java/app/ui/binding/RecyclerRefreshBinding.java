/*
 * Binds a SmartRefreshLayout root to its RecyclerView child with id rv_content, so callers reach
 * both through one ViewBinding; bind looks the child up and fails at once when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.coresdk.baseui.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RecyclerRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id = R.id.rv_content;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      // The id is resolved to its resource name so the exception message names the missing view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      // The root itself is the refresh layout; the cast throws ClassCastException for any other
      // root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
      return new RecyclerRefreshBinding(refreshLayout, recyclerView, refreshLayout);
    }
  }
}
