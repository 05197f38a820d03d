/*
 * Immutable value type that holds an image int, a title and a click listener. equals, hashCode and
 * toString are all built from those three fields, so two menus are equal only when all three
 * match.
 */
package app.common.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareExtraMenu {

  public final int image;


  @NotNull
  public final String title;


  @NotNull
  public final View.OnClickListener onClick;

  public ShareExtraMenu(int image, @NotNull String title, @NotNull View.OnClickListener onClick) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    this.image = image;
    this.title = title;
    this.onClick = onClick;
  }

  @Override
  @NotNull
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ShareExtraMenu(image=");
    sb.append(image);
    sb.append(", title=");
    sb.append(title);
    sb.append(", onClick=");
    sb.append(onClick);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final int hashCode() {
    // Folds the fields in with the usual 31 multiplier. For example, image 2 gives 62; the title's
    // hash is added, the sum is multiplied by 31, and the listener's hash is added last.
    int i = image * 31;
    int hashCode = (i + (title != null ? title.hashCode() : 0)) * 31;
    View.OnClickListener onClickListener = onClick;
    return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof ShareExtraMenu) {
      ShareExtraMenu shareExtraMenu = (ShareExtraMenu) other;
      // The listener is compared through its own equals. Two menus that hold separate listener
      // objects are equal only if that listener's equals says so.
      if (image == shareExtraMenu.image && Intrinsics.areEqual(title, shareExtraMenu.title) && Intrinsics.areEqual(
          onClick, shareExtraMenu.onClick)) {
        return true;
      }
    }
    return false;
  }
}
