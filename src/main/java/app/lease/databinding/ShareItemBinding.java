/*
 * Binds a LinearLayout-rooted layout with an info item view, an icon, a text block and copy-link
 * and share text views. bind looks up each child id in order and throws a NullPointerException
 * naming the first one that is missing. The root itself is cast to LinearLayout partway through
 * and is passed to the constructor twice. getRoot returns that same root view.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id iiv_edit, not from a name matching the field, so look for that id when changing
   * the layout.
   */
  @NonNull
  public final InfoItemView infoEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llApartmentInfo;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  public ShareItemBinding(@NonNull LinearLayout rootView, @NonNull InfoItemView infoEdit,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llApartmentInfo,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCopyLink, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoEdit = infoEdit;
    this.ivIcon = ivIcon;
    this.llApartmentInfo = llApartmentInfo;
    this.tvCopyLink = tvCopyLink;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.iiv_edit;
      InfoItemView infoEdit = rootView.findViewById(id);
      if (infoEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_apartment_info;
      LinearLayout llApartmentInfo = rootView.findViewById(id);
      if (llApartmentInfo == null) {
        break missingId;
      }

      // llRoot is not looked up: it is the view given to bind, cast to LinearLayout. Because the
      // cast sits between lookups, a wrong root type surfaces after iiv_edit, iv_icon and
      // ll_apartment_info were found and before tv_copy_link is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_copy_link;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same llRoot object fills both the root slot used by getRoot and the llRoot argument.
      return new ShareItemBinding(llRoot, infoEdit, ivIcon, llApartmentInfo,
          llRoot, tvCopyLink, tvDesc, tvPrice, tvShare, tvTitle);
    }
    // Only a failed lookup gets here, with id set to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
