package app.home

import android.view.View
import app.platform.postEvent

object HomeServiceNavClick : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Posts "change_main_bottom_nav_to_service" with no value; the clicked view is ignored.
        postEvent("change_main_bottom_nav_to_service")
    }
}
