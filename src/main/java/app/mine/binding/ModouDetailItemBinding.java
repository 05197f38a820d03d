/*
 * Binds a list-row layout rooted in a ConstraintLayout to its image, money, time and title views.
 * bind checks five ids in turn, tv_sub_title among them, and either builds the binding from all of
 * them or throws a NullPointerException naming the first absent id.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class ModouDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ModouDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView money, @NonNull TextView subTitle, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.money = money;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModouDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.iv_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // tv_sub_title is still required: a row layout lacking it makes bind throw here, although
      // the binding has no field of its own for it.
      id = R.id.tv_sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all five ids resolved; the ConstraintLayout cast is the last
      // check and throws ClassCastException for another root class.
      return new ModouDetailItemBinding((ConstraintLayout) rootView, image, money, subTitle, time,
          title);
    }
    // id still holds the id of the lookup that failed, such as R.id.tv_money when the money text
    // is missing, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
