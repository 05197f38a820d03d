package cn.norranix.app.lease.service

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.lease.entity.RechargePayReturn

import app.http.TypeToken

/**
 * Subclassing fixes NorranixApi<RechargePayReturn> in the superclass signature so it survives
 * erasure.
 */
class PayReturnType: TypeToken<NorranixApi<RechargePayReturn>>() {
}
