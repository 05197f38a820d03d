/*
 * Builds the row of input boxes for a VerifyInputView. run empties inputView.inputs, then creates,
 * styles and adds one EditText for each character of verifyCode, and wires each box to its own
 * SingleCharFilter and FilterFocusListener. Box size comes from the view's measured height, so the
 * boxes are usable only after the view has been measured.
 */
package app.lease.ui.view.helper;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.ui.view.VerifyInputView;

public final class VerifyInputFiller implements Runnable {
    public final VerifyInputView inputView;

    public VerifyInputFiller(VerifyInputView verifyInputView) {
        this.inputView = verifyInputView;
    }

    // Creates one single-character input box per character of the code.
    @Override
    public final void run() {
        VerifyInputView verifyInputView = this.inputView;
        // Clearing keeps inputs in step with the boxes made in this pass. SingleCharFilter looks
        // up positions in this list to move focus forward.
        verifyInputView.inputs.clear();
        for (int i = 0; i < verifyInputView.verifyCode.length(); i++) {
            EditText editText = new EditText(verifyInputView.getContext());
            Context context = verifyInputView.getContext();
            int backgroundRes = R.drawable.select_text_gray_focus;
            editText.setBackground(context.getDrawable(backgroundRes));
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(verifyInputView.currentIndex);
            editText.setPadding(0, 0, 0, 0);
            editText.setMaxEms(1);
            VerifyInputView verifyInputView2 = this.inputView;
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(verifyInputView2.getContext(), R.color.text_dark_gray));
            editText.setTextSize(14.0f);
            // Each box gets its own filter because the filter holds that box's focused flag. The
            // focus listener below sets the flag on the same instance.
            SingleCharFilter singleCharFilter = new SingleCharFilter(this.inputView, editText);
            editText.setFilters(new InputFilter[]{singleCharFilter});
            editText.setOnFocusChangeListener(new FilterFocusListener(singleCharFilter));
            // Width and height both use getMeasuredHeight, so a 120-pixel-tall view gives 120×120
            // boxes. An unmeasured view reports 0 and yields 0×0 boxes.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(verifyInputView2.getMeasuredHeight(), verifyInputView2.getMeasuredHeight());
            layoutParams.rightMargin = verifyInputView2.spacing;
            // Margins on both sides put twice the spacing between neighbouring boxes.
            layoutParams.leftMargin = verifyInputView2.spacing;
            editText.setLayoutParams(layoutParams);
            verifyInputView2.inputs.add(editText);
            verifyInputView2.addView(editText);
        }
    }
}
