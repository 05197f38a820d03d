/*
 * Builds MessageDialog instances by filling the builder's params, showing the result and returning
 * the shown dialog. The Fragment versions forward to their host activity through requireActivity,
 * which throws when the fragment is not attached.
 */
package cn.norranix.coresdk.baseui.util

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.dialog.MessageDialog

/**
 * A message dialog with one button; the button runs onOkClick, if any, and closes the dialog.
 */
fun Activity.showDialog(
    message: CharSequence?,
    title: CharSequence? = null,
    okText: CharSequence? = null,
    cancelable: Boolean = true,
    onOkClick: (() -> Unit)? = null
): MessageDialog = MessageDialog.Builder(this).apply {
    params.title = title
    params.message = message
    params.positiveText = okText
    params.showNegativeButton = false
    params.cancelable = cancelable
    params.canceledOnTouchOutside = cancelable
    // A null onOkClick leaves the listener null rather than setting an empty lambda.
    params.positiveListener = onOkClick?.let { DialogInterface.OnClickListener { _, _ -> it() } }
}.show()

/**
 * Offers no cancelable argument, so the dialog always takes the default true.
 */
fun Fragment.showDialog(
    message: CharSequence?,
    title: CharSequence? = null,
    okText: CharSequence? = null,
    onOkClick: (() -> Unit)? = null
): MessageDialog = requireActivity().showDialog(message, title, okText, onOkClick = onOkClick)

/**
 * A message dialog with a confirm and a cancel button; confirm runs block, cancel runs onCancel.
 */
fun Activity.confirm(
    message: CharSequence?,
    title: CharSequence? = null,
    okText: CharSequence? = null,
    cancelText: CharSequence? = null,
    onCancel: (() -> Unit)? = null,
    block: () -> Unit
): MessageDialog = MessageDialog.Builder(this).apply {
    params.title = title
    params.message = message
    params.positiveText = okText
    params.negativeText = cancelText
    params.positiveListener = DialogInterface.OnClickListener { _, _ -> block() }
    // Without onCancel the cancel button gets no listener.
    params.negativeListener = onCancel?.let { DialogInterface.OnClickListener { _, _ -> it() } }
}.show()

/**
 * Here block is not the last parameter, so a trailing lambda fills onCancel; block must be passed
 * inside the parentheses.
 */
fun Fragment.confirm(
    message: CharSequence?,
    title: CharSequence? = null,
    okText: CharSequence? = null,
    cancelText: CharSequence? = null,
    block: () -> Unit,
    onCancel: (() -> Unit)? = null
): MessageDialog = requireActivity().confirm(message, title, okText, cancelText, onCancel, block)
