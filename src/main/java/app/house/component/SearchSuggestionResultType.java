/*
 * Fixes the wrapped List<? extends SearchSuggestion> as a Gson TypeToken, so the element type
 * survives erasure when deserialising.
 */
package app.house.component;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.house.entity.SearchSuggestion;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SearchSuggestionResultType extends TypeToken<NorranixApi<List<? extends SearchSuggestion>>> {
}
