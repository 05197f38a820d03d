/*
 * Wraps three withdrawal endpoints as suspend calls and also implements CacheProvider. Each call
 * builds a POST request from mainRequest(), sets the path, adds form parameters and a setReqType
 * tag, and executes it with a TypeToken subclass naming the response type. It returns the body and
 * throws if that body is null. The CacheProvider members forward to the interface defaults, except
 * cacheKey, which returns a fixed string. Apply and re-apply send mostly the same fields but
 * differ in path, tag, the key used for the city name and an extra withdrawId.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import app.http.TypeToken
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.WithdrawTips
import java.lang.reflect.Type

// Request helpers: url sets the request path, param adds a request parameter.
class WithdrawService : CacheProvider {
    /**
     * Returns the CacheProvider default unchanged; diskCache and toJson below do the same.
     */
    override val memoryCache: CacheStorage
        get() = super.memoryCache

    override val diskCache: CacheStorage
        get() = super.diskCache

    /**
     * A constant, so the key does not vary with the instance or any request data.
     */
    override val cacheKey: String
        get() = "presenter_autokey_"

    override fun toJson(dataType: Type): String {
        return super.toJson(dataType)
    }

    class ApplyWithdrawType : TypeToken<NorranixApi<List<NameValue>>>()

    suspend fun applyWithdraw(
        bankId: Int?,
        bankName: String,
        accountName: String,
        idNum: String,
        cityId: Int?,
        cityName: String?,
        tempToken: String?,
        money: String): NorranixApi<List<NameValue>> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6_1/Tixian/addTixian")
        executor.param("money", money)
        executor.param("bank_id", bankId)
        executor.param("kaihuhang", bankName)
        executor.param("zhanghuming", accountName)
        executor.param("id_num", idNum)
        executor.param("cityId", cityId)
        /**
         * Here the city name goes under the key city, while reApplyWithdraw sends it as cityName;
         * nullable values are passed straight to param.
         */
        executor.param("city", cityName)
        executor.param("temp_token", tempToken)
        executor.setReqType("add-tixian")
        return executor.execute<NorranixApi<List<NameValue>>>(ApplyWithdrawType().type()).body!!
    }

    class WithdrawTipsType : TypeToken<NorranixApi<WithdrawTips>>()

    suspend fun getWithdrawTips(): NorranixApi<WithdrawTips> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6_1/Tixian/getTixian")
        executor.setReqType("get-tixian")
        /**
         * Only the tag is added, with no other parameters; a null body throws NullPointerException
         * via !!.
         */
        return executor.execute<NorranixApi<WithdrawTips>>(WithdrawTipsType().type()).body!!
    }

    class ReApplyWithdrawType : TypeToken<NorranixApi<List<NameValue>>>()

    suspend fun reApplyWithdraw(
        bankId: Int?,
        bankName: String,
        accountName: String,
        idNum: String,
        cityId: Int?,
        cityName: String?,
        tempToken: String?,
        withdrawId: Int,
        money: String): NorranixApi<List<NameValue>> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6_1/Tixian/listAddTixian")
        executor.param("bank_id", bankId)
        executor.param("kaihuhang", bankName)
        executor.param("zhanghuming", accountName)
        executor.param("id_num", idNum)
        executor.param("cityId", cityId)
        executor.param("cityName", cityName)
        executor.param("temp_token", tempToken)
        /**
         * This is the only field applyWithdraw does not send, and unlike bankId and cityId it is
         * non-null.
         */
        executor.param("withdrawId", withdrawId)
        executor.param("money", money)
        executor.setReqType("list-add-tixian")
        return executor.execute<NorranixApi<List<NameValue>>>(ReApplyWithdrawType().type()).body!!
    }

}
