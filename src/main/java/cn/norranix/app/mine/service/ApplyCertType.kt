package cn.norranix.app.mine.service

import cn.norranix.app.common.util.NorranixApi

import app.http.TypeToken

/**
 * Subclassing keeps NorranixApi<Any> past erasure so .type can report it.
 */
class ApplyCertType : TypeToken<NorranixApi<Any>>()
