package core.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Forwards taps on a result row to the host, which returns that item as the activity result.
 */
public final class ItemClickListener<T> implements OnItemClickListener {
    public final SearchActivity<T> host;

    public ItemClickListener(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        host.returnSelectedItem(((SearchActivity<T>.SearchResultAdapter) baseQuickAdapter), view, i);
    }
}
