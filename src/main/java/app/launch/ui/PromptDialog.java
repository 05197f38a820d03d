/*
 * A Dialog subclass that passes its context and theme straight to Dialog. It also has a Builder
 * that only stores the dialog's texts, listeners, sizes and colours, with no logic of its own.
 */
package app.launch.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PromptDialog extends Dialog {

  /**
   * Plain holder. widthRatio and theme stay 0 and the strings stay null until they are assigned.
   */
  public static final class Builder {

    public String title;

    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnClickListener positiveListener;

    public String message;

    public final Context context;

    public float widthRatio;

    /**
     * Like the other numeric fields, heightRatio and titleColor stay 0 unless they are assigned.
     */
    public float heightRatio;

    public String negativeText;

    public String positiveText;

    public int titleColor;

    public int theme;

    public String subtitle;

    public Builder(@NotNull Context context2) {
      Intrinsics.checkNotNullParameter(context2, "context");
      this.context = context2;
    }
  }

  public PromptDialog(@Nullable Context context, int themeResId) {
    super(context, themeResId);
    // The null check runs only after super has already received the context.
    Intrinsics.checkNotNull(context);
  }
}
