/*
 * Binds a ConstraintLayout-rooted layout made of two images, several LinearLayout sections and
 * text views for titles, price, reservation and contact details. bind searches for sixteen ids
 * under the root in a fixed order. The first null result stops the search and is reported by
 * resource name in a NullPointerException. When all sixteen are found, the constructor stores the
 * views as public final fields next to the private root, and getRoot returns that root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class RoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final LinearLayout llApartmentDesc;

  @NonNull
  public final LinearLayout llApartmentInfo;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Found by id below the root, unlike ShareItemBinding, where llRoot is the bound root itself;
   * the root here stays the ConstraintLayout held in rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvOnlineSub;

  @NonNull
  public final TextView tvReservStatus;

  @NonNull
  public final TextView tvReservTime;

  @NonNull
  public final TextView tvRoomDesc;

  @NonNull
  public final TextView tvRoomPrice;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvTraffic;

  public RoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRadio, @NonNull LinearLayout llApartmentDesc,
      @NonNull LinearLayout llApartmentInfo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop, @NonNull TextView tvContact,
      @NonNull TextView tvEvaluation, @NonNull TextView tvOnlineSub,
      @NonNull TextView tvReservStatus, @NonNull TextView tvReservTime,
      @NonNull TextView tvRoomDesc, @NonNull TextView tvRoomPrice, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvTraffic) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRadio = ivRadio;
    this.llApartmentDesc = llApartmentDesc;
    this.llApartmentInfo = llApartmentInfo;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.tvContact = tvContact;
    this.tvEvaluation = tvEvaluation;
    this.tvOnlineSub = tvOnlineSub;
    this.tvReservStatus = tvReservStatus;
    this.tvReservTime = tvReservTime;
    this.tvRoomDesc = tvRoomDesc;
    this.tvRoomPrice = tvRoomPrice;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTraffic = tvTraffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the inflated root of the matching layout; any other view tree fails on its
   * first id that is not present.
   */
  @NonNull
  public static RoomItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the resource id of the missing view.
    int id;
    missingId: {
      // Images are checked first, so a layout without iv_icon fails before any LinearLayout or
      // text view is examined.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.ll_apartment_desc;
      LinearLayout llApartmentDesc = rootView.findViewById(id);
      if (llApartmentDesc == null) {
        break missingId;
      }

      id = R.id.ll_apartment_info;
      LinearLayout llApartmentInfo = rootView.findViewById(id);
      if (llApartmentInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // ll_root is searched like any child; if the root itself carried this id, findViewById would
      // return the ConstraintLayout and the LinearLayout assignment would throw
      // ClassCastException.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_online_sub;
      TextView tvOnlineSub = rootView.findViewById(id);
      if (tvOnlineSub == null) {
        break missingId;
      }

      // The ids tv_reserv_status and tv_reserv_time are matched exactly as written, so renaming
      // them in the layout breaks this lookup.
      id = R.id.tv_reserv_status;
      TextView tvReservStatus = rootView.findViewById(id);
      if (tvReservStatus == null) {
        break missingId;
      }

      id = R.id.tv_reserv_time;
      TextView tvReservTime = rootView.findViewById(id);
      if (tvReservTime == null) {
        break missingId;
      }

      id = R.id.tv_room_desc;
      TextView tvRoomDesc = rootView.findViewById(id);
      if (tvRoomDesc == null) {
        break missingId;
      }

      id = R.id.tv_room_price;
      TextView tvRoomPrice = rootView.findViewById(id);
      if (tvRoomPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      TextView tvTraffic = rootView.findViewById(id);
      if (tvTraffic == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen lookups, so a root of another type
      // is detected last.
      return new RoomItemBinding((ConstraintLayout) rootView, ivIcon, ivRadio, llApartmentDesc,
          llApartmentInfo, llBottom, llRoot, llTop, tvContact, tvEvaluation, tvOnlineSub,
          tvReservStatus, tvReservTime, tvRoomDesc, tvRoomPrice, tvRoomTitle, tvTraffic);
    }
    // id is the one whose lookup returned null, turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
