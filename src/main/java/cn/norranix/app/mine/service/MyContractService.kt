package cn.norranix.app.mine.service

import app.http.param
import app.http.url

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.MyContract
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.util.toJson

class MyContractService {

    /**
     * This method is declared to return BaseApi<Any> but returns the NorranixApi<Any> result
     * directly, which compiles only because NorranixApi is a BaseApi subtype. In the JSON, edu goes
     * in as a number and the other fields go in as strings.
     */
    suspend fun addCotenant(contractNo: String, name: String, mobile: String,
                            idCard: String, occupation: String, edu: Int,
                            eduContent: String): BaseApi<Any> {
        // co-tenant details are sent as a single JSON string
        val hzrData = mapOf(
            "hzr_name" to name,
            "hzr_mobile" to mobile,
            "hzr_ID" to idCard,
            "hzr_edu" to edu,
            "hzr_edu_content" to eduContent,
            "hzr_zhiye" to occupation
        ).toJson()

        val executor = mainRequest().getPostExecutor()
        executor.url("v6/Hetong/addHezuren")
        executor.param("hetong_bianhao", contractNo)
        executor.param("hzr_data", hzrData)
        executor.setReqType("add-my-hezuren")
        val type = ObjectApiToken().type()
        // body!! throws NullPointerException if the server returns no body.
        val result = executor.execute<NorranixApi<Any>>(type).body!!
        return result
    }

    suspend fun getContract(hetongId: Int, fangjianId: Int): NorranixApi<MyContract> {
        val executor = mainRequest().getPostExecutor()
        executor.url("v6/hetong/myHetong")
        executor.param("hetong_id", hetongId)
        executor.param("fangjian_id", fangjianId)
        executor.setReqType("get-my-hetong")
        val type = MyContractToken().type()
        val result = executor.execute<NorranixApi<MyContract>>(type).body!!
        return result
    }

    /**
     * fangjianId may be null and is forwarded unchanged. This call goes through secondaryRequest
     * and a v5 .php path, unlike the mainRequest calls above.
     */
    suspend fun getContractFile(email: String, fangjianId: Int?): NorranixApi<Any> {
        val executor = secondaryRequest().getPostExecutor()
        executor.url("v5/getMyHeTongFile.php")
        executor.param("email", email)
        executor.param("fangjian_id", fangjianId)
        executor.setReqType("get-my-hetong-file")
        val type = ContractFileToken().type()
        // The payload is untyped (Any), so callers must inspect it themselves.
        val result = executor.execute<NorranixApi<Any>>(type).body!!
        return result
    }
}
