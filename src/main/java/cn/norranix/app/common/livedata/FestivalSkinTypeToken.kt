/*
 * A Gson TypeToken for FestivalSkin, which FestivalLiveData passes to withRefreshCache as
 * dataType.
 */
package cn.norranix.app.common.livedata

import cn.norranix.app.common.entity.FestivalSkin
import com.google.gson.reflect.TypeToken

internal class FestivalSkinTypeToken : TypeToken<FestivalSkin>()
