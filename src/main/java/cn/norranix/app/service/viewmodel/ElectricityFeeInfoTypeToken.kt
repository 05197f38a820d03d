package cn.norranix.app.service.viewmodel

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.service.entity.ElectricityFeeInfo

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps the full generic type, including the NorranixApi wrapper, for Gson despite
 * erasure.
 */
class ElectricityFeeInfoTypeToken : TypeToken<NorranixApi<ElectricityFeeInfo>>() {

}
