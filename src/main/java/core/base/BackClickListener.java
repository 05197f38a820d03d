/*
 * Click listener that finishes the given activity with its exit transition; BaseCoreActivity
 * attaches it to the default toolbar back item.
 */
package core.base;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final BaseCoreActivity activity;

    public BackClickListener(BaseCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishAfterTransition();
    }
}
