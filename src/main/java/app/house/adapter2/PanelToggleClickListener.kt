/*
 * Slides the adapter's view pager between translation 0 and maxOffset on each click, flipping the
 * adapter's isCollapsed flag and rebinding its items as the animation begins.
 */
package app.house.adapter2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class PanelToggleClickListener(private val panel: TrafficDetailAdapter) : View.OnClickListener {

	override fun onClick(view: View) {
		// When isCollapsed is true the pager moves to maxOffset, otherwise back to 0; starting
		// from the current translationY keeps a tap during a running slide from jumping.
		val animator = if (panel.isCollapsed) {
			ObjectAnimator.ofFloat(panel.viewPager, "TranslationY", panel.viewPager.translationY, panel.maxOffset)
		} else {
			ObjectAnimator.ofFloat(panel.viewPager, "TranslationY", panel.viewPager.translationY, 0f)
		}
		animator.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				// The flag flips at animation start, so the rebind from notifyDataSetChanged
				// already sees the new state while the pager is still moving.
				panel.isCollapsed = !panel.isCollapsed
				panel.notifyDataSetChanged()
			}

			override fun onAnimationEnd(animation: Animator) {}
			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}
		})
		animator.start()
	}
}
