package cn.norranix.app.mine.service

import app.http.TypeRef

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.mine.entity.MessageList

/**
 * The subclass keeps the nested generic page type available at runtime.
 */
internal class MessageListToken: TypeRef<NorranixApi<NorranixPage<MessageList>>>()
