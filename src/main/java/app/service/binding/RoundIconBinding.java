/*
 * Binds a single icon image inside a root of type RoundRectClip. bind looks up iv_icon under the
 * given view and throws a NullPointerException naming it if absent; otherwise it casts the view to
 * RoundRectClip and builds the binding.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class RoundIconBinding implements ViewBinding {
  @NonNull
  private final RoundRectClip rootView;

  @NonNull
  public final ImageView ivIcon;

  public RoundIconBinding(@NonNull RoundRectClip rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RoundRectClip getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the bound view to be the RoundRectClip itself; getRoot then returns that
      // same object.
      return new RoundIconBinding((RoundRectClip) rootView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
