package app.platform

import android.view.View
import android.widget.Toast

/**
 * 点击前校验，校验不通过时提示信息
 */
class ValidatedClickListener(
    private val view: View,
    private val validator: () -> String?,
    private val listener: View.OnClickListener,
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // A null message means validation passed; any non-null string blocks the click.
        val msg = validator()
        if (msg != null) {
            // this.view is needed because the parameter shadows it and may be null.
            Toast.makeText(this.view.context, msg, Toast.LENGTH_SHORT).show()
        } else {
            // The wrapped listener receives the clicked view, not the constructor view.
            listener.onClick(view)
        }
    }
}

/**
 * Runs [listener] on a click only while [validator] returns null; otherwise its message is shown
 * as a toast.
 */
fun View.clickWithVerify(validator: () -> String?, listener: View.OnClickListener) =
    setOnClickListener(ValidatedClickListener(this, validator, listener))
