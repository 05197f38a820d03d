/*
 * Wraps a LinearLayout root holding one RecyclerView. bind finds the RecyclerView and exposes it
 * as rvContent, and getRoot returns the root for attaching.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import cn.norranix.app.mine.R;

public final class ContentListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  public ContentListBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView content) {
        this.rootView = rootView;
    this.rvContent = content;
  }

  @androidx.annotation.NonNull
  public static ContentListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // With a single lookup, the exception can only name rv_content. A ClassCastException follows
    // instead if that id belongs to a view that is not a RecyclerView.
    missingId: {
      id = R.id.rv_content;
      androidx.recyclerview.widget.RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new ContentListBinding((android.widget.LinearLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
