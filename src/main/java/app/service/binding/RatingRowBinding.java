/*
 * Binds a row laid out in a LinearLayout holding an icon, a rating image, a RelativeLayout and
 * text views for date, status and week. bind looks up six ids in a fixed order and throws a
 * NullPointerException naming the first that is missing, so the layout id is required for binding
 * to succeed. Fields are renamed from their ids: img_pingjia feeds rating, txt_date date,
 * txt_status status and txt_week week.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.service.R;

public final class RatingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView week;

  /**
   * Parameters map to fields by position, not name: imgIcon to icon, imgPingjia to rating, and the
   * three text views to date, status and week.
   */
  public RatingRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgPingjia, @NonNull RelativeLayout layout, @NonNull TextView txtDate,
      @NonNull TextView txtStatus, @NonNull TextView txtWeek) {
    this.rootView = rootView;
    this.icon = imgIcon;
    this.rating = imgPingjia;
    this.date = txtDate;
    this.status = txtStatus;
    this.week = txtWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_pingjia;
      ImageView imgPingjia = rootView.findViewById(id);
      if (imgPingjia == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a RelativeLayout; a view with this id of another type fails with
      // ClassCastException at this assignment rather than reaching the null check.
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_week;
      TextView txtWeek = rootView.findViewById(id);
      if (txtWeek == null) {
        break missingId;
      }

      return new RatingRowBinding((LinearLayout) rootView, imgIcon, imgPingjia, layout, txtDate,
          txtStatus, txtWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
