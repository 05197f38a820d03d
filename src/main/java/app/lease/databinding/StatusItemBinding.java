/*
 * Binds a LinearLayout-rooted layout with a status image and four text views. bind checks five ids
 * in order and throws a NullPointerException naming the first one absent. The constructor stores
 * the text views as public final fields, and getRoot returns the root.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.lease.R;

public final class StatusItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  public StatusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvComplete, @NonNull TextView tvContent, @NonNull TextView tvStatus_,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    // The parameter tvStatus_ is what fills the tvStatus field.
    this.tvStatus = tvStatus_;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the resource id of the missing view.
    int id;
    missingId: {
      // iv_status is checked first, so a layout lacking it fails before any text view is examined.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // The tvComplete field is filled from id tv_complele, so the layout must keep that exact id
      // or bind throws.
      id = R.id.tv_complele;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups have succeeded.
      return new StatusItemBinding((LinearLayout) rootView, ivStatus, tvComplete, tvContent,
          tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
