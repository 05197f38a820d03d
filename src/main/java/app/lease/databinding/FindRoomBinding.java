/*
 * Wraps a ConstraintLayout root and exposes its find-room button as a TextView field. bind checks
 * that three required children exist in the given view's hierarchy before building the instance,
 * and getRoot hands back the root it was built from.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class FindRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final TextView btnFindRoom;

  public FindRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFindRoom,
      @NonNull ImageView ivImg, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnFindRoom = btnFindRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindRoomBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the exception below reports whichever of the three
    // views was found missing first.
    int id;
    missingId: {
      id = R.id.btn_find_room;
      TextView btnFindRoom = rootView.findViewById(id);
      if (btnFindRoom == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FindRoomBinding((ConstraintLayout) rootView, btnFindRoom, ivImg, tvTips);
    }
    // Only reached through a break; the int id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
