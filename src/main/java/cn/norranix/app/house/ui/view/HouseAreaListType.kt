/*
 * Captures NorranixApi<List<HouseArea>> as a concrete subclass so the full generic Type stays
 * available at runtime for cache parsing.
 */
package cn.norranix.app.house.ui.view

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.house.entity.HouseArea
import com.google.gson.reflect.TypeToken

class HouseAreaListType : TypeToken<NorranixApi<List<HouseArea>>>()
