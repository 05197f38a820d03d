/*
 * Wraps the electricity fee requests. Each suspend method takes an executor from mainRequest(),
 * sets the endpoint path, adds the room id and either paging values or a fee id, tags the request
 * with setReqType, then runs execute with a type token for the nested generic result. The methods
 * keep no state of their own between calls. Each returns the parsed NorranixApi body and throws if
 * that body is null.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import app.http.TypeToken as TypeHolder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.ElectricityFeeInfo
import cn.norranix.app.service.entity.ElectricityFeePage

class AmmeterService {

    /**
     * 获取电费列表
     *
     * @param roomId 房间id
     * @param page 当前页数
     * @param row 每页显示的数量
     */
    suspend fun getElectricityFeePage(
        roomId: Int,
        page: Int,
        row: Int
    ): NorranixApi<ElectricityFeePage> {
        val executor = mainRequest().postExecutor
        executor.url("v6/Dianbiao/getMyDianfei")
        executor.param("fangjian_id", roomId)
        executor.param("page", page)
        executor.param("row", row)
        executor.setReqType("get-my-dianfei")
        val type = object : TypeHolder<NorranixApi<ElectricityFeePage>>() {}.getType()
        // The !! turns a missing body into a NullPointerException instead of handing null to the
        // caller.
        return executor.execute<NorranixApi<ElectricityFeePage>>(type).body!!
    }

    /**
     * 获取电费详情
     *
     * @param roomId 房间id
     * @param id 电费id
     */
    suspend fun getElectricityFeeDetail(
        roomId: Int,
        id: Int
    ): NorranixApi<ElectricityFeeInfo> {
        val executor = mainRequest().postExecutor
        executor.url("v6/Dianbiao/getMyDianfeiInfo")
        executor.param("fangjian_id", roomId)
        executor.param("id", id)
        executor.setReqType("get-my-dianfei-info")
        val type = object : TypeHolder<NorranixApi<ElectricityFeeInfo>>() {}.getType()
        return executor.execute<NorranixApi<ElectricityFeeInfo>>(type).body!!
    }

}
