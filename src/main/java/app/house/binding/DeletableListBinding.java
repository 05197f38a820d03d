/*
 * Holds typed references to a LinearLayout root and its PageHelper and LoadingTextView children.
 * Callers get an instance from bind. It looks up each required child by id under the given root
 * and either builds the binding or throws, naming the first id it could not find.
 */
package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.baseui.widget.PageHelper;

public final class DeletableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageHelper pageHelper;

  @NonNull
  public final LoadingTextView tvDelete;

  public DeletableListBinding(@NonNull LinearLayout rootView, @NonNull PageHelper pageHelper,
      @NonNull RecyclerView contentList, @NonNull LoadingTextView tvDelete) {
    this.rootView = rootView;
    this.pageHelper = pageHelper;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletableListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in a fixed order inside this labeled block, and any null result breaks out
    // past the return. Only the first missing id is reported: if both rv_content and tv_delete are
    // absent, the message names rv_content and the tv_delete lookup never runs.
    missingId: {
      id = R.id.ph_content;
      PageHelper pageHelper = (PageHelper) rootView.findViewById(id);
      if (pageHelper == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      LoadingTextView tvDelete = (LoadingTextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DeletableListBinding((LinearLayout) rootView, pageHelper, contentList, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
