package app.house.filter

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * The keyboard's done key in the search box: the keyword is searched and the keyboard hidden; with
 * no keyword the box shows its hint again and the suggestions are cleared.
 */
class SearchEditorActionListener(
    private val editText: EditText,
    private val activity: Activity,
    private val hint: String,
    private val onTextChanged: (CharSequence) -> Any?,
    private val onSearch: (TextView) -> Boolean
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
        if (onSearch(v)) return true
        editText.hint = hint
        onTextChanged("")
        return false
    }
}
