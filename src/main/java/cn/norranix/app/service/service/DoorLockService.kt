/*
 * Changes, reads and queries a room's door lock through three requests on the mainRequest()
 * executor. Each method sets its path and sends fangjian_id plus its own params. It then tags the
 * request with setReqType and parses the reply into NorranixApi with a type token. A null body
 * throws through !!. No state is kept between calls, so every method that sends a tempToken must
 * be given one by its caller.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import app.http.TypeToken as TypeHolder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.DoorLockStatus
import cn.norranix.app.service.entity.Password

class DoorLockService {

    /**
     * 修改门锁密码
     *
     * @param roomId 房间id
     * @param factoryCode 门锁品牌
     * @param phoneCode 手机验证码
     * @param password 密码
     */
    suspend fun editLockPassword(
        roomId: Int,
        factoryCode: Int?,
        phoneCode: String?,
        password: String,
        tempToken: String?,
    ): NorranixApi<Any> {
        val executor = mainRequest().postExecutor
        executor.url("v6_1/Mensuo/editLockPassword")
        executor.param("fangjian_id", roomId)
        // factoryCode, phoneCode and tempToken are nullable here, unlike in getLockPassword, and
        // are passed to param unchanged.
        executor.param("type", factoryCode)
        executor.param("yzm", phoneCode)
        executor.param("temp_token", tempToken)
        executor.param("lockPassword", password)
        executor.setReqType("edit-lock-password")
        val type = object : TypeHolder<NorranixApi<Any>>() {}.getType()
        return executor.execute<NorranixApi<Any>>(type).body!!
    }

    /**
     * 获取门锁状态
     *
     * @param roomId 房间id
     */
    suspend fun getLockStatus(
        roomId: Int,
    ): NorranixApi<DoorLockStatus> {
        val executor = mainRequest().postExecutor
        executor.url("v6_1/Mensuo/getLockStatus")
        executor.param("fangjian_id", roomId)
        executor.setReqType("get-lock-status")
        val type = object : TypeHolder<NorranixApi<DoorLockStatus>>() {}.getType()
        return executor.execute<NorranixApi<DoorLockStatus>>(type).body!!
    }

    /**
     * 获取门锁密码
     *
     * @param roomId 房间id
     * @param factoryCode 工厂代码
     */
    suspend fun getLockPassword(
        roomId: Int,
        factoryCode: Int,
        tempToken: String
    ): NorranixApi<Password> {
        val executor = mainRequest().postExecutor
        executor.url("v6_1/Mensuo/getLockPassword")
        executor.param("fangjian_id", roomId)
        executor.param("type", factoryCode)
        // Here factoryCode and tempToken are non-null, so both are always passed to param as real
        // values.
        executor.param("temp_token", tempToken)
        executor.setReqType("get-lock-password")
        val type = object : TypeHolder<NorranixApi<Password>>() {}.getType()
        return executor.execute<NorranixApi<Password>>(type).body!!
    }

}
