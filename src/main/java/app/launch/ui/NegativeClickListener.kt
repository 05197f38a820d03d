/*
 * Forwards a view click to the builder's negative listener as BUTTON_NEGATIVE; it throws if that
 * listener was never set.
 */
package app.launch.ui

import android.content.DialogInterface
import android.view.View

/**
 * 否定按钮点击事件。
 */
class NegativeClickListener(
    val dialogHolder: PromptDialog.Builder,
    val dialog: PromptDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogHolder.negativeListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

}
