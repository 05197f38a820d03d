package app.home

import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl

object HomeServiceNavClick : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Passes the key "change_main_bottom_nav_to_service", null and 1 to Q0; the clicked view
        // is ignored.
        AppCompatDelegateImpl.i.Q0("change_main_bottom_nav_to_service", null, 1)
    }
}
