/*
 * Animates a DashboardView from zero up to a given value over two seconds. run asks the view to
 * turn the value into an angle, stores a new 0-to-1 animator on the view, and attaches an update
 * listener that scales both the angle and the value by the progress.
 */
package app.mine.chart;

import android.animation.ValueAnimator;

import cn.norranix.app.mine.ui.view.DashboardView;

public final class DashboardAnimateRunnable implements Runnable {
   public final DashboardView view;
   public final float value;

   @Override
   public final void run() {
      DashboardView view = this.view;
      float value = this.value;
      float angle = view.valueToAngle(value);
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.setDuration(2000L);
      // The animator is stored on the view before it is started, and the start goes through that
      // field.
      view.animator = animator;
      animator.addUpdateListener(new DashboardAnimatorUpdateListener(view, angle, value));
      view.animator.start();
   }

   public DashboardAnimateRunnable(DashboardView view, float value) {
      this.view = view;
      this.value = value;
   }
}
