package core.search;

import android.text.TextUtils;

import b0.r.a.l;

public final class SearchQueryAction<T> implements l {
    public final SearchActivity<T> host;

    public SearchQueryAction(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        String query = (String) o;
        // An empty debounced query clears the result list instead of searching. Otherwise the
        // host's onQueryChanged runs.
        if (TextUtils.isEmpty(query)) {
            host.adapter.a_4.clear();
            host.adapter.notifyDataSetChanged();
        } else {
            host.onQueryChanged(query);
        }
        return b0.l.a;
    }
}
