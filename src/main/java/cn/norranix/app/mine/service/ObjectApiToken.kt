package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi

/**
 * Used where the reply payload is untyped. The subclass keeps NorranixApi<Any> at runtime.
 */
internal class ObjectApiToken : TypeToken<NorranixApi<Any>>()
