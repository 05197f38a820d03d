/*
 * Gson TypeToken that keeps the full generic type of the API wrapper around a List of RentReason.
 */
package app.lease.typeref;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.lease.entity.RentReason;

import java.util.List;

public final class RentReasonListToken extends com.google.gson.reflect.TypeToken<NorranixApi<List<RentReason>>> {
}
