/*
 * Binds a rule card rooted in a ConstraintLayout. bind resolves a background image, four text
 * views and a content background view in a fixed order, then the constructor keeps the texts and
 * the content background as public fields. A missing id stops the lookups and is reported by name
 * in a NullPointerException.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class RuleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView douCountTips;

  @NonNull
  public final TextView douRuleTips;

  @NonNull
  public final TextView rule;

  /**
   * A plain View bound from view_content_bg, so any view class under that id is accepted.
   */
  @NonNull
  public final View contentBg;

  public RuleCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView detail, @NonNull TextView douCountTips, @NonNull TextView douRuleTips,
      @NonNull TextView rule, @NonNull View contentBg) {
    this.rootView = rootView;
    this.detail = detail;
    this.douCountTips = douCountTips;
    this.douRuleTips = douRuleTips;
    this.rule = rule;
    this.contentBg = contentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleCardBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      // iv_bg must exist for bind to succeed even though the binding gives no field for it; a
      // layout without it fails on this first check.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_dou_count_tips;
      TextView douCountTips = rootView.findViewById(id);
      if (douCountTips == null) {
        break missingId;
      }

      id = R.id.tv_dou_rule_tips;
      TextView douRuleTips = rootView.findViewById(id);
      if (douRuleTips == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      // All six lookups passed; the ConstraintLayout cast is the final check and throws
      // ClassCastException for any other root class.
      return new RuleCardBinding((ConstraintLayout) rootView, ivBg, detail, douCountTips,
          douRuleTips, rule, contentBg);
    }
    // With tv_rule missing, for example, id holds R.id.tv_rule and the message ends in that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
