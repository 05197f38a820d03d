package app.house.component;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.house.entity.SearchSuggestion;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures NorranixApi<List<? extends SearchSuggestion>>, the same type SearchSuggestionResultType
 * declares.
 */
public final class SearchSuggestionListType extends TypeToken<NorranixApi<List<? extends SearchSuggestion>>> {
}
