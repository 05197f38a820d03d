/*
 * Supplies a short list: its count, and each item's style and enabled state.
 */
package app.ui.tab;

import org.jetbrains.annotations.NotNull;

/**
 * 短列表源
 */
public interface ItemSource {
    @NotNull
    TextStyle getItemStyle(int index);

    int getCount();

    boolean isItemEnabled(int index);
}
