package cn.norranix.app.bellebex.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi

/**
 * Responses parse as NorranixApi<Any>, so the payload stays untyped.
 */
class ShareActivityTypeToken : TypeToken<NorranixApi<Any>>()
