/*
 * Contract for showing a tip in a given Context; implementations choose the UI.
 */
package app.mine.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface TipsShower {
    void show(@NotNull Context context);
}
