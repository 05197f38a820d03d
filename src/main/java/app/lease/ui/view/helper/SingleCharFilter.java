/*
 * Input filter for one box of a VerifyInputView. It acts only while its focused flag, which
 * FilterFocusListener sets, is true.
 */
package app.lease.ui.view.helper;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import cn.norranix.app.lease.ui.view.VerifyInputView;

public class SingleCharFilter implements InputFilter {
    public final EditText editText;
    public boolean focused;
    public final VerifyInputView inputView;

    public SingleCharFilter(VerifyInputView verifyInputView, EditText editText) {
        this.inputView = verifyInputView;
        this.editText = editText;
    }

    // Keeps only the first typed character and moves focus on to the next input box.
    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        if (!this.focused) {
            return source;
        }
        if (!TextUtils.isEmpty(source)) {
            char charAt = source.charAt(0);
            // The flag is cleared before setText, which runs this filter again. Because of that,
            // the nested call passes the character through instead of recursing.
            this.focused = false;
            this.editText.setText(String.valueOf(charAt));
            int indexOf = this.inputView.inputs.indexOf(this.editText);
            this.editText.clearFocus();
            // A box that is not in inputs, or the last box, takes focus again. For example, with
            // four boxes, index 3 keeps focus and index 1 moves focus to index 2.
            if (indexOf == -1 || indexOf >= this.inputView.inputs.size() - 1) {
                this.editText.requestFocus();
            } else {
                this.inputView.inputs.get(indexOf + 1).requestFocus();
            }
        }
        // While focused, the replacement is always empty, so the raw input is dropped; the box's
        // text was already set above.
        return "";
    }
}
