package cn.norranix.app.lease.viewmodel

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.lease.entity.PayType
import com.google.gson.reflect.TypeToken

/**
 * 支付方式列表的token
 */
class PayTypeListToken : TypeToken<NorranixApi<List<PayType>>>()
