/*
 * Adapts a Kotlin lambda to View.OnClickListener and discards the lambda's return value.
 */
package app.common.click

import android.view.View

class LambdaClickListener(val callback: (View) -> Any) : View.OnClickListener {

    override fun onClick(v: View) {
        callback(v)
    }

}
