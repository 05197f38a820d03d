/*
 * On a long press, shows a toast with the search text of the item at that position, read from the
 * host's adapter, and returns true so the press is consumed.
 */
package core.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class ItemLongClickListener<T> implements OnItemLongClickListener {
    public final SearchActivity<T> host;

    public ItemLongClickListener(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        host.showShortToast(host.toSearchText(host.adapter.getData().get(position)));
        return true;
    }
}
