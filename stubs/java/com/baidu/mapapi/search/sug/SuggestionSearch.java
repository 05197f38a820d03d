package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu Map SDK's SuggestionSearch. Suggestions come from Baidu's place data on
 * its server, which can't be had here, so every request is answered, on the main thread as the
 * SDK's are, with no suggestions (an empty list the caller may change).
 */
public final class SuggestionSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetSuggestionResultListener current = listener;
                if (current != null && !destroyed) {
                    current.onGetSuggestionResult(
                            new SuggestionResult(new ArrayList<SuggestionResult.SuggestionInfo>()));
                }
            }
        });
        return true;
    }

    /** Lets the listener go; later requests are not answered. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
