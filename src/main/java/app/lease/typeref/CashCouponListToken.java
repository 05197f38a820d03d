/*
 * Gson TypeToken that keeps the full generic type of the API wrapper around a List of
 * BillCashCoupon.
 */
package app.lease.typeref;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.lease.entity.BillCashCoupon;

import java.util.List;

public final class CashCouponListToken extends com.google.gson.reflect.TypeToken<NorranixApi<List<BillCashCoupon>>> {
}
