/*
 * Binds a scrolling page rooted at a NestedScrollView that holds one image, four included
 * sub-layouts and eight RelativeLayout entries. bind resolves every id under the root. For each of
 * the four layout_q ids it hands the found view to RoundIconBinding.bind, so the included layout
 * gets its own nested binding. Only after all nested bindings and the RelativeLayouts resolve does
 * it call the constructor. A missing id at any level stops the process with an exception.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.service.R;

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivJieshao;

  /**
   * Each of the four nested bindings is built by RoundIconBinding.bind from the view found at
   * layout_q1 to layout_q4.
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
  public final RelativeLayout rlDldj;

  @NonNull
  public final RelativeLayout rlJdwx;

  @NonNull
  public final RelativeLayout rlJjwx;

  @NonNull
  public final RelativeLayout rlMcwx;

  @NonNull
  public final RelativeLayout rlMskd;

  @NonNull
  public final RelativeLayout rlQt;

  @NonNull
  public final RelativeLayout rlQtdb;

  @NonNull
  public final RelativeLayout rlSlgj;

  public IntroBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivJieshao,
      @NonNull RoundIconBinding layoutQ1, @NonNull RoundIconBinding layoutQ2,
      @NonNull RoundIconBinding layoutQ3, @NonNull RoundIconBinding layoutQ4,
      @NonNull RelativeLayout rlDldj, @NonNull RelativeLayout rlJdwx, @NonNull RelativeLayout rlJjwx,
      @NonNull RelativeLayout rlMcwx, @NonNull RelativeLayout rlMskd, @NonNull RelativeLayout rlQt,
      @NonNull RelativeLayout rlQtdb, @NonNull RelativeLayout rlSlgj) {
    this.rootView = rootView;
    this.ivJieshao = ivJieshao;
    this.layoutQ1 = layoutQ1;
    this.layoutQ2 = layoutQ2;
    this.layoutQ3 = layoutQ3;
    this.layoutQ4 = layoutQ4;
    this.rlDldj = rlDldj;
    this.rlJdwx = rlJdwx;
    this.rlJjwx = rlJjwx;
    this.rlMcwx = rlMcwx;
    this.rlMskd = rlMskd;
    this.rlQt = rlQt;
    this.rlQtdb = rlQtdb;
    this.rlSlgj = rlSlgj;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_jieshao;
      ImageView ivJieshao = rootView.findViewById(id);
      if (ivJieshao == null) {
        break missingId;
      }

      id = R.id.layout_q1;
      // The include root is fetched as a plain View and then passed to the nested bind.
      View layoutQ1 = rootView.findViewById(id);
      if (layoutQ1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. If it throws,
      // none of the later ids in this method are checked.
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

      // The eight RelativeLayout ids are checked after all four includes. A missing rl_ view is
      // therefore reported only once every nested binding has already been built.
      id = R.id.rl_dldj;
      RelativeLayout rlDldj = rootView.findViewById(id);
      if (rlDldj == null) {
        break missingId;
      }

      id = R.id.rl_jdwx;
      RelativeLayout rlJdwx = rootView.findViewById(id);
      if (rlJdwx == null) {
        break missingId;
      }

      id = R.id.rl_jjwx;
      RelativeLayout rlJjwx = rootView.findViewById(id);
      if (rlJjwx == null) {
        break missingId;
      }

      id = R.id.rl_mcwx;
      RelativeLayout rlMcwx = rootView.findViewById(id);
      if (rlMcwx == null) {
        break missingId;
      }

      id = R.id.rl_mskd;
      RelativeLayout rlMskd = rootView.findViewById(id);
      if (rlMskd == null) {
        break missingId;
      }

      id = R.id.rl_qt;
      RelativeLayout rlQt = rootView.findViewById(id);
      if (rlQt == null) {
        break missingId;
      }

      id = R.id.rl_qtdb;
      RelativeLayout rlQtdb = rootView.findViewById(id);
      if (rlQtdb == null) {
        break missingId;
      }

      id = R.id.rl_slgj;
      RelativeLayout rlSlgj = rootView.findViewById(id);
      if (rlSlgj == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new IntroBinding((NestedScrollView) rootView, ivJieshao, binding_layoutQ1,
          binding_layoutQ2, binding_layoutQ3, binding_layoutQ4, rlDldj, rlJdwx, rlJjwx, rlMcwx,
          rlMskd, rlQt, rlQtdb, rlSlgj);
    }
    // As an example, a missing rl_qt yields a message whose resource name ends in id/rl_qt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
