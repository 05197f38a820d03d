/*
 * Finds three text views under a RelativeLayout root and keeps them in public final fields. bind
 * looks up txt_date, txt_jifen and txt_title in that order, throwing a NullPointerException that
 * names the first absent one, and builds the binding only when all three exist.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;

public final class PointsRecordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtJifen;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores exactly what bind found and performs no checks of its own.
   */
  public PointsRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtJifen, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtJifen = txtJifen;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsRecordBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // If txt_date is missing, the other two ids are never looked up and the message names
      // txt_date.
      id = R.id.txt_date;
      TextView txtDate = view.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_jifen;
      TextView txtJifen = view.findViewById(id);
      if (txtJifen == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = view.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root comes only after all three lookups have succeeded.
      return new PointsRecordBinding((RelativeLayout) view, txtDate, txtJifen, txtTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
