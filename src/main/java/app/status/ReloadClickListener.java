/*
 * Click handler for a status layout's reload view that forwards the click to the layout's status
 * listener, always reporting status code 2 rather than the layout's current status.
 */
package app.status;

import android.view.View;

import cn.norranix.coresdk.widget.MultipleStatusLayout;

public final class ReloadClickListener implements View.OnClickListener {
    public final MultipleStatusLayout layout;

    @Override
    public final void onClick(android.view.View v) {
        StatusLayoutApi.OnStatusClickListener clickListener = this.layout.clickListener;
        if (clickListener != null) {
            clickListener.onStatusClick(2);
        }
    }

    public ReloadClickListener(MultipleStatusLayout layout) {
        super();
        this.layout = layout;
    }
}
