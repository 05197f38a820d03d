package cn.norranix.app.bellebex.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.bellebex.entity.BellebexList

/**
 * Subclassing keeps NorranixApi<NorranixPage<BellebexList>> at runtime for the response parser.
 */
class BellebexListTypeToken : TypeToken<NorranixApi<NorranixPage<BellebexList>>>()
