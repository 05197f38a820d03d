package app.home

import android.view.View
import cn.norranix.app.common.ui.fragment.HomeFragment

class HomeTabKClick(private val fragment: HomeFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        fragment.apply {
            // Runs secondTab's own click handling synchronously, so tab switching stays in one
            // place.
            binding.clickerEntirety.callOnClick()
        }
    }
}
