/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package app.house.dialog

import android.view.View
import cn.norranix.app.house.ui.dialog.MapHouseDialog

class DismissClickListener(
    private val dialog: MapHouseDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
