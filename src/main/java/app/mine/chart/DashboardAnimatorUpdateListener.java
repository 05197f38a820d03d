/*
 * Handles each animation frame by setting the dashboard's sweepAngle and currentValue to the
 * current fraction of their targets, then redrawing. targetX receives the angle and targetY the
 * raw value.
 */
package app.mine.chart;

import android.animation.ValueAnimator;

import cn.norranix.app.mine.ui.view.DashboardView;

public final class DashboardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final DashboardView view;
   public final float targetX;
   public final float targetY;

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      DashboardView view = this.view;
      float targetX = this.targetX;
      float targetY = this.targetY;
      // The progress is parsed from the animated value's text. With a 0-to-1 animator, progress
      // 0.5 and targets 120 and 60 give a sweepAngle of 60 and a currentValue of 30.
      float progress = Float.parseFloat(animator.getAnimatedValue().toString());
      view.sweepAngle = targetX * progress;
      view.currentValue = targetY * progress;
      view.invalidate();
   }

   public DashboardAnimatorUpdateListener(DashboardView view, float targetX, float targetY) {
      this.view = view;
      this.targetX = targetX;
      this.targetY = targetY;
   }
}
