/*
 * Debouncer observer for the search screen. An empty query clears the adapter's list and refreshes
 * the rows, and any other query goes to onQueryChanged. It returns Unit because it implements a
 * Kotlin Function1.
 */
package core.search;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchQueryAction<T> implements Function1 {
    public final SearchActivity<T> host;

    public SearchQueryAction(SearchActivity<T> host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        String query = (String) value;
        if (TextUtils.isEmpty(query)) {
            host.adapter.getData().clear();
            host.adapter.notifyDataSetChanged();
        } else {
            host.onQueryChanged(query);
        }
        return Unit.INSTANCE;
    }
}
