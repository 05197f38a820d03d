package app.house.component;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.house.entity.HouseByMap;

import app.http.TypeToken;

/**
 * Fixes NorranixApi<HouseByMap> as the type argument, readable from this class's generic superclass.
 */
public final class HouseByMapType extends TypeToken<NorranixApi<HouseByMap>> {
}
