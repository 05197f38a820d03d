/*
 * Runnable that reads a view's width when it runs and builds an image URL from it. It passes that
 * URL to the callback only if the view still carries the same tag under R.id.image_loader, so a
 * newer request for that view cancels this one.
 */
package app.platform;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.R;
import cn.norranix.app.common.const_.CommonRequestUrlConst;

/**
 * @Description: 根据视图宽度生成图像URL并回调。
 */
public final class ImageUrlTask implements Runnable {

    public final Object tag;
    public final View view;
    public final Function1<String, Unit> action;

    public ImageUrlTask(Object tag, View view, Function1<String, Unit> action) {
        this.tag = tag;
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        // 只有此时当前的图片URL还没有被覆盖，那么就执行图片回调，否则使其无效
        if (Intrinsics.areEqual(view.getTag(R.id.image_loader), tag)) {
            // The URL is the zip infix, then the width in pixels, then the tag's text. For
            // example, width 300 and tag "/a.jpg" give infix + "300/a.jpg". A width of 0 before
            // layout still goes in.
            action.invoke(CommonRequestUrlConst.INSTANCE.getImageUrlZipInfix() + view.getWidth() + tag);
        }
    }
}
