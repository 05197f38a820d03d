/*
 * Wraps an already-inflated layout whose root is a LinearLayout so callers need no lookups of
 * their own. The static bind method looks up seven required child ids in a fixed order and throws
 * at the first one absent. When all are found, they go to the constructor, and callers then reach
 * the layout through getRoot and the divider field.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class BillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  public BillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull View divider, @NonNull TextView txtDate, @NonNull TextView infoText,
      @NonNull TextView moneyText, @NonNull TextView monthText,
      @NonNull TextView weekText) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a break leaves the block it holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.txt_week;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout, or it throws ClassCastException. That
      // can only happen after all seven lookups have succeeded.
      return new BillItemBinding((LinearLayout) rootView, imgPic, divider, txtDate, infoText,
          moneyText, monthText, weekText);
    }
    // Reached only through a break. getResourceName expands the int id into a package:type/entry
    // name, so a layout without the line view yields a message ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
