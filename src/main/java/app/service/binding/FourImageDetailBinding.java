/*
 * Collects the views of a row rooted at a LinearLayout: three images, a point image, a plain View
 * found by the line id, and four text views. bind resolves each id under the root in order and
 * stops at the first one absent, throwing a NullPointerException that names it; only when all nine
 * children resolve does it build the binding. Field names differ from their ids, so txt_btn lands
 * in button, txt_context in context, txt_status in status and txt_time in time.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.service.R;

public final class FourImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final View line;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * The root argument is the same LinearLayout object as rootView, since bind casts the bound view
   * for both.
   */
  public FourImageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgPoint,
      @NonNull LinearLayout root, @NonNull View line, @NonNull TextView txtBtn,
      @NonNull TextView txtContext, @NonNull TextView txtStatus, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgPoint = imgPoint;
    this.line = line;
    this.button = txtBtn;
    this.context = txtContext;
    this.status = txtStatus;
    this.time = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourImageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a LinearLayout throws
      // ClassCastException even when a later child would also be missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.line;
      // Typed as View, so a view of any class carrying this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = rootView.findViewById(id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_context;
      TextView txtContext = rootView.findViewById(id);
      if (txtContext == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new FourImageDetailBinding((LinearLayout) rootView, img1, img2, img3, imgPoint, root,
          line, txtBtn, txtContext, txtStatus, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
