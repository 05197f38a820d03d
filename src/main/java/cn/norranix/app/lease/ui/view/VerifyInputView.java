/*
 * A horizontal LinearLayout that holds a list of EditText boxes and checks their joined text
 * against an expected code string.
 */
package cn.norranix.app.lease.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.nav.ReflectUtils;

public class VerifyInputView extends LinearLayout {
  public static final int ORIENTATION_HORIZONTAL = 0;
  public String verifyCode;
  public final List<EditText> inputs;
  public final int spacing;
  public int currentIndex;

  public VerifyInputView(Context context,
                         @Nullable AttributeSet attrs) {
    super(context, attrs, 0);

    this.inputs = new ArrayList<>();
    this.spacing = ReflectUtils.dp2px(2.0f);
    this.currentIndex = 1;
    // ORIENTATION_HORIZONTAL is 0, the value LinearLayout uses for horizontal layout.
    this.setOrientation(VerifyInputView.ORIENTATION_HORIZONTAL);
  }

  public boolean getVerifyResult() {
    StringBuilder code = new StringBuilder();
    for (EditText editText : this.inputs) {
      code.append(editText.getText());
    }
    // Boxes are joined in list order, so boxes holding "1", "2", "3", "4" match a verifyCode of
    // "1234"; verifyCode must be set before this is called.
    return this.verifyCode.equals(code.toString());
  }
}
