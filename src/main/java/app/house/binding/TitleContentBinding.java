/*
 * Binds a title TextView and a content TextView under a ConstraintLayout root. bind searches
 * tv_content, then tv_title, and throws a NullPointerException naming the first one absent.
 */
package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;

public final class TitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public TitleContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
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
  public static TitleContentBinding bind(@NonNull View rootView) {

        int id;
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

            // Reached only when both lookups returned non-null views; the cast then requires the
            // given root to be a ConstraintLayout, or else throws ClassCastException.
            return new TitleContentBinding((ConstraintLayout) rootView, contentText, titleText);
        }
        // The id shown is whichever was assigned last before the break, so a layout with
        // tv_content but no tv_title reports tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
