/*
 * Click handler that forwards a click on a status layout to its status listener, passing whatever
 * status the layout holds at the moment of the click.
 */
package app.status;

import cn.norranix.coresdk.widget.MultipleStatusLayout;

public final class StatusClickListener implements android.view.View.OnClickListener {
    public final MultipleStatusLayout layout;

    @Override
    public final void onClick(android.view.View v) {
        MultipleStatusLayout layout = this.layout;
        StatusLayoutApi.OnStatusClickListener clickListener = layout.clickListener;
        // Nothing happens when no listener has been registered.
        if (clickListener != null) {
            clickListener.onStatusClick(layout.status);
        }
    }

    public StatusClickListener(MultipleStatusLayout layout) {
        super();
        this.layout = layout;
    }
}
