/*
 * Reacts to any tool bar visibility change by having the fragment recompute its content margin;
 * the new visibility value itself is not passed on.
 */
package app.fragment;

import cn.norranix.coresdk.fragment.BaseCoreFragment;
import cn.norranix.coresdk.widget.ToolBar;

public class FragmentToolBarListener implements ToolBar.VisibilityListener {

    public final BaseCoreFragment fragment;

    public FragmentToolBarListener(BaseCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(int newVisibility) {
        BaseCoreFragment fragment = this.fragment;
        int initialValue = BaseCoreFragment.INITIAL_VALUE;
        fragment.updateContentMargin();
    }
}
