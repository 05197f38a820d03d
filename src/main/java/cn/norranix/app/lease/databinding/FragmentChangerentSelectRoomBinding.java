/*
 * Binds a LinearLayout-rooted screen that holds one list and one action button. bind finds both by
 * id, in a fixed order, inside a labelled block. On a missing id it breaks out and throws a
 * NullPointerException naming that id. Otherwise it casts the root and passes both views to the
 * private constructor.
 */
package cn.norranix.app.lease.databinding;

import android.view.View;
import android.widget.LinearLayout;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

/**
 * View binding of the views that its screen looks up; bind fails on the first id it misses.
 */
public final class FragmentChangerentSelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LoadingTextView tvApply;

  private FragmentChangerentSelectRoomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull LoadingTextView tvApply) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangerentSelectRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both views are missing the message names rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      LoadingTextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new FragmentChangerentSelectRoomBinding((LinearLayout) rootView, rvContent, tvApply);
    }
    // getResourceName gives the package:type/entry name of the failed id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
