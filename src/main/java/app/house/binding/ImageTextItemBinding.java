/*
 * Binds a small item layout whose ConstraintLayout root contains an iv_img image and a tv_content
 * text. bind requires both ids and hands back a binding that exposes the text view, or throws
 * naming whichever lookup failed first.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    public ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView contentText) {
    this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // If iv_img resolves to a view that is not an ImageView, the generic lookup throws
            // ClassCastException here instead of reaching the null check.
            id = R.id.iv_img;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            return new ImageTextItemBinding((ConstraintLayout) rootView, imageView, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
