/*
 * Finds eighteen required views by id inside a layout whose root is a ConstraintLayout and exposes
 * thirteen of them, among them three TurningView instances and a Group, as public final fields.
 * bind searches the tree once in a fixed order and either builds the binding or throws for the
 * first id it cannot find. The constructor only stores references. Callers set content through the
 * fields and attach the root returned by getRoot.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.ui.view.TurningView;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class CountdownItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind, held as its ConstraintLayout type and exposed only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundCountdown;

  @NonNull
  public final Group groupTimeCountdown;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final TurningView turningDay;

  @NonNull
  public final TurningView turningHour;

  /**
   * Plain View rather than a TurningView, although it shares the turning_ prefix; code that casts
   * it to another type will fail.
   */
  @NonNull
  public final View turningMargin;

  @NonNull
  public final TurningView turningMinute;

  @NonNull
  public final TextView tvEndTips;

  @NonNull
  public final TextView tvLiulan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes cvImg, tvDay, tvHour, tvMinute and tvTimeTips along with the stored views, but keeps no
   * field for those five, so after binding they can be reached only by searching from the root.
   * Performs no null checks itself.
   */
  public CountdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCountdown, @NonNull RoundRectClip cvImg,
      @NonNull Group groupTimeCountdown, @NonNull ImageView ivImg, @NonNull ImageView ivPrice,
      @NonNull TurningView turningDay, @NonNull TurningView turningHour,
      @NonNull View turningMargin, @NonNull TurningView turningMinute, @NonNull TextView tvDay,
      @NonNull TextView tvEndTips, @NonNull TextView tvHour, @NonNull TextView tvLiulan,
      @NonNull TextView tvMinute, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundCountdown = backgroundCountdown;
    this.groupTimeCountdown = groupTimeCountdown;
    this.ivImg = ivImg;
    this.ivPrice = ivPrice;
    this.turningDay = turningDay;
    this.turningHour = turningHour;
    this.turningMargin = turningMargin;
    this.turningMinute = turningMinute;
    this.tvEndTips = tvEndTips;
    this.tvLiulan = tvLiulan;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in alphabetical order, from background_countdown to tv_title, and reports only
   * the first one that is absent. Later views are never looked up after a miss, so fixing one
   * missing id in a layout can reveal the next.
   */
  @NonNull
  public static CountdownItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.background_countdown;
      View backgroundCountdown = view.findViewById(id);
      if (backgroundCountdown == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to RoundRectClip inserts a cast: a view
      // with this id but of another type throws ClassCastException here, not the missing-view
      // error.
      id = R.id.cv_img;
      RoundRectClip cvImg = view.findViewById(id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.group_time_countdown;
      Group groupTimeCountdown = view.findViewById(id);
      if (groupTimeCountdown == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = view.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = view.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      // The three TurningView lookups behave like cv_img: the view must exist and must really be a
      // TurningView, or bind fails before the binding is built.
      id = R.id.turning_day;
      TurningView turningDay = view.findViewById(id);
      if (turningDay == null) {
        break missingId;
      }

      id = R.id.turning_hour;
      TurningView turningHour = view.findViewById(id);
      if (turningHour == null) {
        break missingId;
      }

      id = R.id.turning_margin;
      View turningMargin = view.findViewById(id);
      if (turningMargin == null) {
        break missingId;
      }

      id = R.id.turning_minute;
      TurningView turningMinute = view.findViewById(id);
      if (turningMinute == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = view.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_tips;
      TextView tvEndTips = view.findViewById(id);
      if (tvEndTips == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = view.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_liulan;
      TextView tvLiulan = view.findViewById(id);
      if (tvLiulan == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = view.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = view.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = view.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = view.findViewById(id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = view.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast to
      // ConstraintLayout comes last, so a wrong root type is detected only after every child has
      // been found.
      return new CountdownItemBinding((ConstraintLayout) view, backgroundCountdown, cvImg,
          groupTimeCountdown, ivImg, ivPrice, turningDay, turningHour, turningMargin, turningMinute,
          tvDay, tvEndTips, tvHour, tvLiulan, tvMinute, tvPrice, tvTime, tvTimeTips, tvTitle);
    }
    // id still holds the failing lookup, so the resource name in the message is that of the absent
    // view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
