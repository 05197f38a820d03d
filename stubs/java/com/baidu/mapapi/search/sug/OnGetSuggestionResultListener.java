package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu Map SDK's OnGetSuggestionResultListener: SuggestionSearch answers here on
 * the main thread.
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
