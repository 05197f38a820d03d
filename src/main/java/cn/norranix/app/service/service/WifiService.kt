/*
 * Requests the Wi-Fi password for a room and parses the reply as NorranixApi<Password> via
 * WifiPasswordType. A missing body raises NullPointerException through body!!.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.Password
import cn.norranix.coresdk.http.OkHttpExecutor
import app.http.TypeToken as TypeHolder

class WifiService {
    suspend fun getWifiPassword(roomId: Int): NorranixApi<Password> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Wifi/getWifiPassword")
            this.param("fangjian_id", roomId)
            setReqType("get-wifi-password")
        } as OkHttpExecutor).execute<NorranixApi<Password>>(WifiPasswordType().type).body!!
    }

    class WifiPasswordType : TypeHolder<NorranixApi<Password>>()
}
