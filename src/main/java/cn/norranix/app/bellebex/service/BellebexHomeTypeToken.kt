package cn.norranix.app.bellebex.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.bellebex.entity.BellebexHome

/**
 * Gives the parser the full NorranixApi<BellebexHome> type that erasure would drop.
 */
class BellebexHomeTypeToken : TypeToken<NorranixApi<BellebexHome>>()
