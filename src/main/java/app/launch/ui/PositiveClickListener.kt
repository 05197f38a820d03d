/*
 * Forwards a view click to the builder's positive listener as BUTTON_POSITIVE; it throws if that
 * listener was never set.
 */
package app.launch.ui

import android.content.DialogInterface
import android.view.View

/**
 * 确定按钮点击事件。
 */
class PositiveClickListener(
    val dialogHolder: PromptDialog.Builder,
    val dialog: PromptDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogHolder.positiveListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }

}
