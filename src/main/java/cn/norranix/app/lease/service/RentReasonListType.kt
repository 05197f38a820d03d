package cn.norranix.app.lease.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.lease.entity.RentReason

/**
 * 退租原因列表响应类型
 */
class RentReasonListType : TypeToken<NorranixApi<List<RentReason>>>()
