/*
 * Binds a withdraw screen layout whose root is a FrameLayout and exposes its two lists, several
 * text views and a LoadingTextView submit button as fields; getRoot returns the root for
 * ViewBinding. bind checks seven child ids in a fixed order, stops at the first one not found and
 * throws with that id's resource name. It builds the binding only when every lookup succeeds.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class WithdrawBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView costList;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final TextView moneyCountText;

  @NonNull
  public final TextView shouldBeWithdrawnText;

  @NonNull
  public final LoadingTextView submitButton;

  @NonNull
  public final TextView tipsText;

  /**
   * The parameters follow the order in which bind looks the views up.
   */
  public WithdrawBinding(@NonNull FrameLayout root, @NonNull ImageView ivTitle,
      @NonNull RecyclerView costList, @NonNull RecyclerView otherList,
      @NonNull TextView moneyCountText, @NonNull TextView shouldBeWithdrawnText,
      @NonNull LoadingTextView submitButton, @NonNull TextView tipsText) {
    this.root = root;
    this.costList = costList;
    this.otherList = otherList;
    this.moneyCountText = moneyCountText;
    this.shouldBeWithdrawnText = shouldBeWithdrawnText;
    this.submitButton = submitButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given at construction, which is the same object bind received as
    // rootView.
    return root;
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The order only decides which id is reported: if both rv_cost and tv_tips are absent, the
    // message names rv_cost because it is checked first.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_cost;
      RecyclerView costList = rootView.findViewById(id);
      if (costList == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherList = rootView.findViewById(id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.tv_money_count;
      TextView moneyCountText = rootView.findViewById(id);
      if (moneyCountText == null) {
        break missingId;
      }

      id = R.id.tv_should_be_withdrawn;
      TextView shouldBeWithdrawnText = rootView.findViewById(id);
      if (shouldBeWithdrawnText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      LoadingTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of another type throws ClassCastException
      // after all seven lookups pass.
      return new WithdrawBinding((FrameLayout) rootView, ivTitle, costList, otherList,
          moneyCountText, shouldBeWithdrawnText, submitButton, tipsText);
    }
    // getResourceName turns the id into its package:type/entry name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
