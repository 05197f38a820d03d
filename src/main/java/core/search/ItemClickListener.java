package core.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards taps on a result row to the host, which returns that item as the activity result.
 */
public final class ItemClickListener<T> implements k.a.a.a.a.h.c {
    public final SearchActivity<T> host;

    public ItemClickListener(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        host.returnSelectedItem(((SearchActivity<T>.SearchResultAdapter) baseQuickAdapter), view, i);
    }
}
