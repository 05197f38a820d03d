/*
 * Pairs an icon ImageView with a content TextView inside a ConstraintLayout root; bind finds both
 * by id, iv_icon first, and either returns the binding or throws naming the id that was not found.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    public IconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView contentText) {
    this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentText = contentText;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {

        int id;
        // With neither view present, the break happens after the first lookup, so the message
        // names iv_icon and tv_content is never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // The root passed to bind becomes the value returned by getRoot, so it must be the
            // ConstraintLayout that holds both children.
            return new IconTextItemBinding((ConstraintLayout) rootView, iconImage, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
