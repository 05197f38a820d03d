package cn.norranix.app.lease.service

import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi

import app.http.TypeToken

/**
 * Subclassing fixes NorranixApi<PayOrder> in the superclass signature so it survives erasure.
 */
class CreateOrderResultType : TypeToken<NorranixApi<PayOrder>>() {
}
