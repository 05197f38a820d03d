package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.MyContract

/**
 * The subclass keeps NorranixApi<MyContract> readable at runtime despite type erasure.
 */
internal class MyContractToken: TypeToken<NorranixApi<MyContract>>()
