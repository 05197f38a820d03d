/*
 * Holds typed references to two TextViews found under a ConstraintLayout root; the static bind
 * method looks each one up by id and stops at the first that is absent. If both are found, it
 * wraps them in an instance whose getRoot returns that same root.
 */
package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;

public final class ContentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public ContentTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
            @NonNull TextView titleText) {
    this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static ContentTitleBinding bind(@NonNull View rootView) {

        int id;
        // Each step assigns id before it searches, so a break out of this labeled block leaves id
        // naming the first view not found; a layout lacking only tv_title reaches the throw with
        // id set to R.id.tv_title.
        missingId: {
            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed and throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ContentTitleBinding((ConstraintLayout) rootView, contentText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
