/*
 * Keeps the status layout's top margin in step with the toolbar by calling updateToolBarMargin
 * each time the toolbar's visibility changes.
 */
package core.base;

import cn.norranix.coresdk.widget.ToolBar;

public final class ToolBarListener implements ToolBar.VisibilityListener {
    public final BaseCoreActivity host;

    public ToolBarListener(BaseCoreActivity host) {
        this.host = host;
    }

    @Override
    public final void onVisibilityChanged(int newVisibility) {
        host.updateToolBarMargin();
    }
}
