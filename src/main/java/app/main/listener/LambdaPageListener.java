/*
 * Adapts a Function1 to OnStatusClickListener. Each status click passes its int, boxed as an
 * Integer, to the callback.
 */
package app.main.listener;

import app.status.StatusLayoutApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaPageListener implements StatusLayoutApi.OnStatusClickListener {

  public final Function1 callback;

  public LambdaPageListener(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onStatusClick(int i) {
    // The callback's return value is checked. A null return throws NullPointerException.
    Intrinsics.checkNotNullExpressionValue(this.callback.invoke(Integer.valueOf(i)), "invoke(...)");
  }
}
