/*
 * Discards the values returned by evaluateJavascript calls.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.webkit.ValueCallback

object JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {

    }
}
