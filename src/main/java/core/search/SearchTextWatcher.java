package core.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity host;

    public SearchTextWatcher(SearchActivity host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stored on every edit so rows highlight the latest text. Only non-empty text goes through
        // the debouncer; empty text bypasses it and drops the query still waiting there.
        host.query = s.toString();
        if (TextUtils.isEmpty(s)) {
            host.debouncer.handler.removeCallbacks(host.debouncer.notifyRunnable);
            host.adapter.setNewInstance(null);
        } else {
            host.debouncer.push(host.query);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
