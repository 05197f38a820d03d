/*
 * Sends POST requests to five paths under v5.1/xinyong: two add records from form parameters and
 * three fetch UserCredit, CreditEdu or CreditJob data. Each method asks secondaryRequest for a
 * fresh POST executor, sets the path, fields and a request-type tag, then casts it to
 * OkHttpExecutor and parses the reply into NorranixApi through a matching TypeToken subclass. No
 * state is kept between calls, so the methods can be called in any order.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.CreditEdu
import cn.norranix.app.mine.entity.CreditJob
import cn.norranix.app.mine.entity.UserCredit
import cn.norranix.coresdk.http.OkHttpExecutor

class UserCreditService {

    /**
     * All five arguments go out unchanged as form fields of the same names, and none are checked
     * here, so empty strings are sent as they are.
     */
    suspend fun addCreditEdu(school: String, type: String, xueli: String, ruxiaoTime: String, biyeTime: String): NorranixApi<Any> {
        val executor = secondaryRequest().getPostExecutor().also {
            // request path, then the form parameters
            it.url("v5.1/xinyong/addXueli.php")
            it.param("school", school)
            it.param("type", type)
            it.param("xueli", xueli)
            it.param("ruxiaoTime", ruxiaoTime)
            it.param("biyeTime", biyeTime)
            it.setReqType("add-xueli")
        }
        // The cast throws ClassCastException if the executor is of another type, and the !! throws
        // NullPointerException when the parsed body is null, so callers get an exception rather
        // than a null result.
        return (executor as OkHttpExecutor).execute<NorranixApi<Any>>(AddCreditEduResultType().type).body!!
    }

    /**
     * Builds and parses the request the same way as addCreditEdu, with its own path, fields and
     * tag.
     */
    suspend fun addCreditJob(company: String, jobTime: String, jobName: String, hangye: String, xinzi: String): NorranixApi<Any> {
        val executor = secondaryRequest().getPostExecutor().also {
            // request path, then the form parameters
            it.url("v5.1/xinyong/addJob.php")
            it.param("company", company)
            it.param("jobTime", jobTime)
            it.param("jobName", jobName)
            it.param("hangye", hangye)
            it.param("xinzi", xinzi)
            it.setReqType("add-job")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<Any>>(AddCreditJobResultType().type).body!!
    }

    /**
     * The three getters add no form fields; only the path and the tag set their requests apart,
     * and the TypeToken picks the entity the reply is parsed into.
     */
    suspend fun getCredit(): NorranixApi<UserCredit> {
        val executor = secondaryRequest().getPostExecutor().also {
            it.url("v5.1/xinyong/getUserCredit.php")
            it.setReqType("get-user-credit")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<UserCredit>>(CreditResultType().type).body!!
    }

    suspend fun getCreditEdu(): NorranixApi<CreditEdu> {
        val executor = secondaryRequest().getPostExecutor().also {
            it.url("v5.1/xinyong/getXueli.php")
            it.setReqType("get-xueli")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<CreditEdu>>(CreditEduResultType().type).body!!
    }

    suspend fun getCreditJob(): NorranixApi<CreditJob> {
        val executor = secondaryRequest().getPostExecutor().also {
            it.url("v5.1/xinyong/getJob.php")
            it.setReqType("get-job")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<CreditJob>>(CreditJobResultType().type).body!!
    }


    /**
     * Each named subclass fixes its type argument in its superclass signature, so the full type,
     * such as NorranixApi<UserCredit>, survives erasure and can be read through `.type` for parsing.
     */
    class AddCreditEduResultType: TypeToken<NorranixApi<Any>>()

    /**
     * Gives the same parsed type as AddCreditEduResultType, since both add methods parse into
     * NorranixApi<Any>.
     */
    class AddCreditJobResultType: TypeToken<NorranixApi<Any>>()

    class CreditResultType: TypeToken<NorranixApi<UserCredit>>()

    class CreditEduResultType: TypeToken<NorranixApi<CreditEdu>>()

    class CreditJobResultType: TypeToken<NorranixApi<CreditJob>>()


}
