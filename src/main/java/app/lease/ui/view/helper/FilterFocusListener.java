/*
 * Copies an input box's focus state into its SingleCharFilter, so the filter rewrites text only
 * while that box has focus.
 */
package app.lease.ui.view.helper;

import android.view.View;

public final class FilterFocusListener implements View.OnFocusChangeListener {
    public final SingleCharFilter filter;

    public FilterFocusListener(SingleCharFilter singleCharFilter) {
        this.filter = singleCharFilter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.filter.focused = hasFocus;
    }
}
