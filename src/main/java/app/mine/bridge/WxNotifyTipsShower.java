/*
 * Implements TipsShower by building a new WxNotifyTipsDialog on the given Context and showing it
 * on every call.
 */
package app.mine.bridge;

import android.content.Context;

import cn.norranix.app.mine.ui.dialog.WxNotifyTipsDialog;
import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

@ComponentService
public final class WxNotifyTipsShower implements TipsShower {

    @Override
    public void show(@NotNull Context context) {
        new WxNotifyTipsDialog(context).show();
    }
}
