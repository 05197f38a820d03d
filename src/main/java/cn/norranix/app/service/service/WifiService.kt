package cn.norranix.app.service.service

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.Password
import cn.norranix.coresdk.http.OkHttpExecutor
import sdk.core.http.request.TypeHolder

class WifiService {
    /**
     * body!! throws NullPointerException if no body comes back. The cast throws if the executor is
     * not an OkHttpExecutor.
     */
    suspend fun getWifiPassword(roomId: Int): NorranixApi<Password> {
        return (mainRequest().getPostExecutor().apply {
            AppCompatDelegateImpl.i.C1(this, "v6/Wifi/getWifiPassword")
            AppCompatDelegateImpl.i.L0(this, "fangjian_id", roomId)
            setReqType("get-wifi-password")
        } as OkHttpExecutor).execute(WifiPasswordType().type).body!!
    }

    class WifiPasswordType : TypeHolder<NorranixApi<Password>>()
}
