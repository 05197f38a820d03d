/*
 * Cancel action on the search toolbar's right side; finishes the search activity with its exit
 * transition.
 */
package core.search;

import android.view.View;

public final class SearchBackListener implements View.OnClickListener {
    
    public final SearchActivity host;

    public SearchBackListener(SearchActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.finishAfterTransition();
    }
}
