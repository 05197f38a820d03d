/*
 * Binds a scrolling screen with a NestedScrollView root that holds four included sub-layouts and a
 * LoadingTextView. bind finds each layout_q include, wraps it with RoundIconBinding.bind, and then
 * checks the LoadingTextView. It constructs the object only after all five succeed. A missing id
 * throws with that id's name, and the same happens if a nested bind throws.
 */
package app.service.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class WifiPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These fields hold the results of RoundIconBinding.bind for the includes at layout_q1 through
   * layout_q4.
   */
  @NonNull
  public final RoundIconBinding layoutQ1;

  @NonNull
  public final RoundIconBinding layoutQ2;

  @NonNull
  public final RoundIconBinding layoutQ3;

  @NonNull
  public final RoundIconBinding layoutQ4;

  @NonNull
  public final LoadingTextView txtPasswordWifi;

  public WifiPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundIconBinding layoutQ1, @NonNull RoundIconBinding layoutQ2,
      @NonNull RoundIconBinding layoutQ3, @NonNull RoundIconBinding layoutQ4,
      @NonNull LoadingTextView txtPasswordWifi) {
    this.rootView = rootView;
    this.layoutQ1 = layoutQ1;
    this.layoutQ2 = layoutQ2;
    this.layoutQ3 = layoutQ3;
    this.layoutQ4 = layoutQ4;
    this.txtPasswordWifi = txtPasswordWifi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in order: layout_q1 to layout_q4, then txt_password_wifi. Each one writes
    // its id before searching.
    missingId: {
      id = R.id.layout_q1;
      View layoutQ1 = rootView.findViewById(id);
      if (layoutQ1 == null) {
        break missingId;
      }
      // The nested bind runs immediately after its include is found. If it throws, the remaining
      // includes and the text view are never looked up.
      RoundIconBinding binding_layoutQ1 = RoundIconBinding.bind(layoutQ1);

      id = R.id.layout_q2;
      View layoutQ2 = rootView.findViewById(id);
      if (layoutQ2 == null) {
        break missingId;
      }
      RoundIconBinding binding_layoutQ2 = RoundIconBinding.bind(layoutQ2);

      id = R.id.layout_q3;
      View layoutQ3 = rootView.findViewById(id);
      if (layoutQ3 == null) {
        break missingId;
      }
      RoundIconBinding binding_layoutQ3 = RoundIconBinding.bind(layoutQ3);

      id = R.id.layout_q4;
      View layoutQ4 = rootView.findViewById(id);
      if (layoutQ4 == null) {
        break missingId;
      }
      RoundIconBinding binding_layoutQ4 = RoundIconBinding.bind(layoutQ4);

      // txt_password_wifi is checked last, so it is reported missing only after all four nested
      // bindings were created.
      id = R.id.txt_password_wifi;
      LoadingTextView txtPasswordWifi = rootView.findViewById(id);
      if (txtPasswordWifi == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast fails after all lookups succeed.
      return new WifiPasswordBinding((NestedScrollView) rootView, binding_layoutQ1,
          binding_layoutQ2, binding_layoutQ3, binding_layoutQ4, txtPasswordWifi);
    }
    // A missing layout_q3, for instance, yields a message ending in id/layout_q3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
