package cn.norranix.app.bellebex.service

import app.http.TypeToken
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi

/**
 * Subclassing keeps NorranixApi<PayOrder> at runtime, which type erasure would otherwise drop.
 */
class PayOrderTypeToken : TypeToken<NorranixApi<PayOrder>>()
