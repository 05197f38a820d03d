/*
 * Binds a layout with a ConstraintLayout root holding a RecyclerView and a TextView. bind requires
 * both ids, but only the list is kept in a field.
 */
package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;

public final class PayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayType;

  /**
   * The TextView argument is accepted but not stored, so it stays reachable only through the root.
   */
  public PayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPayType,
      @NonNull TextView payTypeText) {
    this.rootView = rootView;
    this.rvPayType = rvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still naming the missing view. If tv_pay_type is
    // absent, the method throws even though rv_pay_type was already found.
    missingId: {
      id = R.id.rv_pay_type;
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payTypeText = rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      return new PayTypeBinding((ConstraintLayout) rootView, rvPayType, payTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
