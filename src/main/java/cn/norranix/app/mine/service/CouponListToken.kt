/*
 * Subclassing TypeToken keeps NorranixApi<NorranixPage<CouponList>> readable at runtime, so
 * CouponService can parse paged coupon replies.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.mine.entity.CouponList

internal class CouponListToken: TypeToken<NorranixApi<NorranixPage<CouponList>>>()
