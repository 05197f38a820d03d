package core.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemLongClickListener<T> implements k.a.a.a.a.h.d {
    public final SearchActivity<T> host;

    public ItemLongClickListener(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    public final boolean a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        host.showShortToast(host.toSearchText(host.adapter.a_4.get(i)));
        return true;
    }
}
