/*
 * Subclassing TypeToken keeps NorranixApi<NorranixPage<MessageList>> readable at runtime, so
 * getMessageList can parse paged replies.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.mine.entity.MessageList

internal class MessageListToken: TypeToken<NorranixApi<NorranixPage<MessageList>>>()
