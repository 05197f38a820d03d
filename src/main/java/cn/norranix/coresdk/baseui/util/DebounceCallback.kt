/*
 * Works as a text callback that pushes each CharSequence it receives to the Debouncer.
 */
package cn.norranix.coresdk.baseui.util

import app.debounce.Debouncer

class DebounceCallback(
    val publisher: Debouncer<CharSequence>
) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        publisher.push(text)
    }
}
