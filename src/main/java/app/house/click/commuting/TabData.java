/*
 * An immutable tab value holding a label and an int icon. Equality compares both fields, and
 * toString reads like TabData(text=Bus, icon=2).
 */
package app.house.click.commuting;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabData {

  @NotNull
  public final String text;
  public final int icon;

  public TabData(@NotNull String text, int icon) {
    this.text = text;
    this.icon = icon;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof TabData) {
        TabData tabData = (TabData) other;
        if (Intrinsics.areEqual(this.text, tabData.text) && this.icon == tabData.icon) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-based combination. Text "a" hashes to 97, so with icon 5 the result is 97
    // * 31 + 5 = 3012, and equal TabData values therefore share a hash.
    return ((text != null ? text.hashCode() : 0) * 31) + this.icon;
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder appendable = new StringBuilder();
    appendable.append("TabData(text=");
    appendable.append(this.text);
    appendable.append(", icon=");
    appendable.append(this.icon);
    appendable.append(")");
    return appendable.toString();
  }
}
