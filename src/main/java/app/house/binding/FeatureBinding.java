/*
 * Gives typed, non-null handles to the views of one layout whose root is a ConstraintLayout, so
 * callers read fields instead of calling findViewById themselves. bind is the entry point. It
 * looks up six ids under the given root in a fixed order, then either builds the object or throws
 * an error naming the first id it could not find. getRoot returns the root that was passed in,
 * which a caller adds to a window or returns as a fragment's view.
 */
package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;

public final class FeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feature;

  @NonNull
  public final RecyclerView stateList;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView reset;

  public FeatureBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView feature,
      @NonNull RecyclerView stateList, @NonNull TextView complete, @NonNull TextView featureText,
      @NonNull TextView reset, @NonNull TextView state) {
    this.rootView = rootView;
    this.feature = feature;
    this.stateList = stateList;
    this.complete = complete;
    this.reset = reset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth.
   * rootView must itself be a ConstraintLayout, or the cast below throws ClassCastException, and
   * that happens only after every lookup has succeeded.
   */
  @NonNull
  public static FeatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.rv_feature;
      RecyclerView feature = rootView.findViewById(id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.rv_state;
      RecyclerView stateList = rootView.findViewById(id);
      if (stateList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView featureText = rootView.findViewById(id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      return new FeatureBinding((ConstraintLayout) rootView, feature, stateList, complete,
          featureText, reset, state);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
