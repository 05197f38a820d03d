package cn.norranix.app.mine.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import app.core.base.http.TypeToken
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.WithdrawTips
import java.lang.reflect.Type

// Request helpers: AppCompatDelegateImpl.i.C1 sets the request path, AppCompatDelegateImpl.i.L0 adds a request parameter.
class WithdrawService : CacheProvider {
    override fun getMemoryCache(): CacheStorage = AppCompatDelegateImpl.i.M()

    override fun getDiskCache(): CacheStorage = AppCompatDelegateImpl.i.v0()

    /**
     * This is a constant, so every WithdrawService instance reports the same cache key.
     */
    override fun getCacheKey(): String = "presenter_autokey_"

    override fun toJson(dataType: Type): String {
        return AppCompatDelegateImpl.i.D0(this, dataType)
    }

    class ApplyWithdrawType : TypeToken<NorranixApi<List<NameValue>>>()

    /**
     * money stays a String and is sent unparsed, so its format is whatever the caller supplies.
     */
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
        AppCompatDelegateImpl.i.C1(executor, "v6_1/Tixian/addTixian")
        AppCompatDelegateImpl.i.L0(executor, "money", money)
        /**
         * bankId, cityId, cityName and tempToken may be null and are passed on unchanged.
         */
        AppCompatDelegateImpl.i.L0(executor, "bank_id", bankId)
        AppCompatDelegateImpl.i.L0(executor, "kaihuhang", bankName)
        AppCompatDelegateImpl.i.L0(executor, "zhanghuming", accountName)
        AppCompatDelegateImpl.i.L0(executor, "id_num", idNum)
        AppCompatDelegateImpl.i.L0(executor, "cityId", cityId)
        AppCompatDelegateImpl.i.L0(executor, "city", cityName)
        AppCompatDelegateImpl.i.L0(executor, "temp_token", tempToken)
        executor.setReqType("add-tixian")
        return executor.execute(ApplyWithdrawType().type()).body!!
    }

    class WithdrawTipsType : TypeToken<NorranixApi<WithdrawTips>>()

    /**
     * Takes no input. Only the path and the request type are set before executing.
     */
    suspend fun getWithdrawTips(): NorranixApi<WithdrawTips> {
        val executor =
            mainRequest()
                .postExecutor
        AppCompatDelegateImpl.i.C1(executor, "v6_1/Tixian/getTixian")
        executor.setReqType("get-tixian")
        return executor.execute(WithdrawTipsType().type()).body!!
    }

    /**
     * This has the same response shape as ApplyWithdrawType, a list of NameValue pairs.
     */
    class ReApplyWithdrawType : TypeToken<NorranixApi<List<NameValue>>>()

    /**
     * This takes the fields of applyWithdraw plus withdrawId. Here money is added last, and the
     * city name is sent under "cityName" rather than "city".
     */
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
        AppCompatDelegateImpl.i.C1(executor, "v6_1/Tixian/listAddTixian")
        AppCompatDelegateImpl.i.L0(executor, "bank_id", bankId)
        AppCompatDelegateImpl.i.L0(executor, "kaihuhang", bankName)
        AppCompatDelegateImpl.i.L0(executor, "zhanghuming", accountName)
        AppCompatDelegateImpl.i.L0(executor, "id_num", idNum)
        AppCompatDelegateImpl.i.L0(executor, "cityId", cityId)
        AppCompatDelegateImpl.i.L0(executor, "cityName", cityName)
        AppCompatDelegateImpl.i.L0(executor, "temp_token", tempToken)
        AppCompatDelegateImpl.i.L0(executor, "withdrawId", withdrawId)
        AppCompatDelegateImpl.i.L0(executor, "money", money)
        executor.setReqType("list-add-tixian")
        return executor.execute(ReApplyWithdrawType().type()).body!!
    }

}
