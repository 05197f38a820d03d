package app.update;

import cn.norranix.app.common.util.NorranixApi;

import app.http.TypeToken;

import java.util.Map;

/**
 * Keeps the generic type NorranixApi<Map<String, String>> for Gson, which erasure would otherwise
 * lose.
 */
public final class ApiMapTypeToken extends TypeToken<NorranixApi<Map<String, ? extends String>>> {
}
