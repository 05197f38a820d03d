/*
 * Holds two shared ConfirmDialogHelper instances. Each keeps its own showing state, so a dialog
 * open on one does not block the other.
 */
package app.common.click;

import org.jetbrains.annotations.NotNull;

public final class ShareMenuDefaults {

  @NotNull
  public static final ConfirmDialogHelper primaryMenu = new ConfirmDialogHelper();

  @NotNull
  public static final ConfirmDialogHelper secondaryMenu = new ConfirmDialogHelper();
}
