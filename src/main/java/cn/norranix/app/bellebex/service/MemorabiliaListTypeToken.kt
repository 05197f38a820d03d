package cn.norranix.app.bellebex.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.bellebex.entity.MemorabiliaList

/**
 * Subclassing keeps NorranixApi<NorranixPage<MemorabiliaList>> at runtime for the response parser.
 */
class MemorabiliaListTypeToken : TypeToken<NorranixApi<NorranixPage<MemorabiliaList>>>()
