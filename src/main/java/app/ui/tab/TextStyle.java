/*
 * Mutable style for one button-list item. Defaults are empty text, size 14f, the accent colour, 10
 * dp padding, start gravity, and 0 width and height.
 */
package app.ui.tab;

import android.view.Gravity;

import cn.norranix.coresdk.baseui.R;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 按钮列表配置
 */
public final class TextStyle {
    @NotNull
    public String text = "";
    public int height;
    public int width;
    /**
     * The default is a colour resource id, not an ARGB value.
     */
    public int textColor = R.color.colorAccent;
    public float textSize = 14f;
    public int padding;
    public int gravity;

    public final void setText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public TextStyle() {
        // 10 dp converted to pixels when the style is built.
        this.padding = KotlinExpansionKt.dpToPx(10);
        this.gravity = Gravity.START;
    }
}
