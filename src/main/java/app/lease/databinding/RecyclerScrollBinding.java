/*
 * Binds a scrolling layout that holds a list and a confirm view. bind looks up the list, the
 * confirm view and a tips text view under the root in that order, and throws on the first one that
 * is absent. The root is cast to NestedScrollView only when the constructor is called, after every
 * lookup has succeeded.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LoadingTextView tvConfirm;

  public RecyclerScrollBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvContent,
      @NonNull LoadingTextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // tv_confrim is read as a LoadingTextView, so a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      id = R.id.tv_confrim;
      LoadingTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new RecyclerScrollBinding((NestedScrollView) rootView, rvContent, tvConfirm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
