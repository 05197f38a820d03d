package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.MessageNum

/**
 * The subclass keeps NorranixApi<MessageNum> readable at runtime despite type erasure.
 */
internal class MessageNumToken: TypeToken<NorranixApi<MessageNum>>()
