/*
 * Gson TypeToken for the API wrapper around a List of RentReason, the same type that
 * RentReasonListToken declares.
 */
package app.lease.typeref;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.lease.entity.RentReason;

import java.util.List;

public final class RentReasonListCopyToken extends com.google.gson.reflect.TypeToken<NorranixApi<List<RentReason>>> {
}
