package cn.norranix.app.mine.service

import app.http.TypeRef

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.MessageNum

/**
 * The subclass keeps NorranixApi<MessageNum> readable at runtime despite type erasure.
 */
internal class MessageNumToken: TypeRef<NorranixApi<MessageNum>>()
