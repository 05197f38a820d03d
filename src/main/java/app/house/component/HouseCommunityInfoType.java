package app.house.component;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.house.entity.HouseCommunityInfo;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps the full type NorranixApi<HouseCommunityInfo> visible to Gson at runtime despite
 * erasure.
 */
public final class HouseCommunityInfoType extends TypeToken<NorranixApi<HouseCommunityInfo>> {
}
