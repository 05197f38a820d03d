/*
 * Binds an image-and-text card layout whose root is a LinearLayout. bind looks up the image, a
 * RoundRectClip, the see-more label and the content, time and title texts in that order, and the
 * constructor stores each one as a public field. If findViewById returns null for any id, that id
 * is reported by name in a NullPointerException and no binding is built.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Bound from rrc_img, an id separate from img, so the layout needs both views present.
   */
  @NonNull
  public final RoundRectClip clip;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ImageTextCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RoundRectClip clip, @NonNull TextView seeMore, @NonNull TextView content,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.clip = clip;
    this.seeMore = seeMore;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rrc_img;
      RoundRectClip clip = rootView.findViewById(id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.tv_seemore;
      TextView seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ImageTextCardBinding((LinearLayout) rootView, image, clip, seeMore, content, time,
          title);
    }
    // Reached only by a break; if txt_time is absent, for example, id still holds R.id.txt_time
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
