/*
 * Forwards taps on search result rows to SearchActivity.returnSelectedItem, casting the adapter
 * back to that activity's SearchResultAdapter so the tapped item can be read by position.
 */
package core.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ItemClickListener<T> implements OnItemClickListener {
    public final SearchActivity<T> host;

    public ItemClickListener(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        host.returnSelectedItem(((SearchActivity<T>.SearchResultAdapter) adapter), view, position);
    }
}
