/*
 * Captures the generic type NorranixApi<WechatPayment> for parsing the WeChat order response in
 * startWxPay.
 */
package cn.norranix.app.common.service

import app.http.TypeToken
import cn.norranix.app.common.entity.WechatPayment
import cn.norranix.app.common.util.NorranixApi

class WechatPaymentTypeToken : TypeToken<NorranixApi<WechatPayment>>()
