/*
 * Binds a question-and-answer page whose root is a NestedScrollView to its RecyclerView and its
 * content and title texts. bind checks rv_QA, tv_content and tv_title in that order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.mine.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class QaListBinding implements ViewBinding {
  /**
   * This field is public, so callers may read rootView directly as well as through getRoot; both
   * give the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView qa;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public QaListBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView qa,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.qa = qa;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QaListBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.rv_QA;
      RecyclerView qa = rootView.findViewById(id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All three lookups passed; the NestedScrollView cast throws ClassCastException if bind was
      // given a different root.
      return new QaListBinding((NestedScrollView) rootView, qa, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
