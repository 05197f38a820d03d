package cn.norranix.app.service.viewmodel

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.service.entity.ComplaintType

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps the full generic List type inside NorranixApi for Gson despite erasure.
 */
class ComplaintTypeListTypeToken: TypeToken<NorranixApi<List<ComplaintType>>>() {
}
