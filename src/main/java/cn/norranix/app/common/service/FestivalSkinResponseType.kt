package cn.norranix.app.common.service

import app.http.TypeToken
import cn.norranix.app.common.entity.FestivalSkin
import cn.norranix.app.common.util.NorranixApi

/**
 * Subclassing keeps the generic type NorranixApi<FestivalSkin> available at runtime for parsing the
 * response.
 */
class FestivalSkinResponseType : TypeToken<NorranixApi<FestivalSkin>>()
