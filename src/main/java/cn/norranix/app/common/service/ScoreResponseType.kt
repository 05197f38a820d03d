package cn.norranix.app.common.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi

/**
 * Subclassing keeps NorranixApi<Any> available at runtime for parsing the score response.
 */
class ScoreResponseType : TypeToken<NorranixApi<Any>>()
