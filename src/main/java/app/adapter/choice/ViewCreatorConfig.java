package app.adapter.choice;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type View creator config.
 *
 */
public final class ViewCreatorConfig {
  public int defaultLayoutId;
  @Nullable
  public Function1<? super ViewGroup, ? extends View> viewCreator;

  /**
   * Sets view creator.
   *
   * @param creater the creater
   */
  public final void setViewCreator(@NotNull Function1<? super ViewGroup, ? extends View> creater) {
    Intrinsics.checkNotNullParameter(creater, "creater");
    this.viewCreator = creater;
  }

  // Bit 1 of defaultsMask selects the default layout id (-1); the creator always starts unset.
  public ViewCreatorConfig(int defaultLayoutId, Function1 viewCreator, int defaultsMask) {
    // Example: mask 3 has the low bit set, so the id becomes -1 and the id argument is not read.
    this.defaultLayoutId = (defaultsMask & 1) != 0 ? -1 : defaultLayoutId;
    this.viewCreator = null;
  }

  public ViewCreatorConfig() {
    // This yields id -1 and no creator, which is the unset state BuilderQuickAdapter checks before
    // touching the footer.
    this(0, (Function1)null, 3);
  }
}
