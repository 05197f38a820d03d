/*
 * Implements k.k.d.b with every method body empty, so calls to onCancel, a and b have no effect.
 */
package app.common.click;

import org.jetbrains.annotations.Nullable;

public final class EmptyShareCallback implements k.k.d.b {

  @Override
  public void onCancel() {
  }

  @Override
  public void a(@Nullable k.k.d.d result) {
  }

  @Override
  public void b(@Nullable Object result) {
  }
}
