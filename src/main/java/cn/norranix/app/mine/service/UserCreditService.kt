package cn.norranix.app.mine.service

import androidx.appcompat.app.AppCompatDelegateImpl

import app.core.net.http.TypeReference

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.CreditEdu
import cn.norranix.app.mine.entity.CreditJob
import cn.norranix.app.mine.entity.UserCredit
import cn.norranix.coresdk.http.OkHttpExecutor

class UserCreditService {

    /**
     * All five values are sent exactly as passed, with no check here for empty strings or date
     * format.
     */
    suspend fun addCreditEdu(school: String, type: String, xueli: String, ruxiaoTime: String, biyeTime: String): NorranixApi<Any> {
        val executor = secondaryRequest().getPostExecutor().also {
            // request path, then the form parameters
            AppCompatDelegateImpl.i.C1(it, "v5.1/xinyong/addXueli.php")
            AppCompatDelegateImpl.i.L0(it, "school", school)
            AppCompatDelegateImpl.i.L0(it, "type", type)
            AppCompatDelegateImpl.i.L0(it, "xueli", xueli)
            AppCompatDelegateImpl.i.L0(it, "ruxiaoTime", ruxiaoTime)
            AppCompatDelegateImpl.i.L0(it, "biyeTime", biyeTime)
            it.setReqType("add-xueli")
        }
        // The cast throws ClassCastException if the executor is not an OkHttpExecutor, and `!!`
        // throws NullPointerException when the response has no body, so callers get an exception,
        // never a null result.
        return (executor as OkHttpExecutor).execute<NorranixApi<Any>>(AddCreditEduResultType().type).body!!
    }

    suspend fun addCreditJob(company: String, jobTime: String, jobName: String, hangye: String, xinzi: String): NorranixApi<Any> {
        val executor = secondaryRequest().getPostExecutor().also {
            // request path, then the form parameters
            AppCompatDelegateImpl.i.C1(it, "v5.1/xinyong/addJob.php")
            AppCompatDelegateImpl.i.L0(it, "company", company)
            AppCompatDelegateImpl.i.L0(it, "jobTime", jobTime)
            AppCompatDelegateImpl.i.L0(it, "jobName", jobName)
            AppCompatDelegateImpl.i.L0(it, "hangye", hangye)
            AppCompatDelegateImpl.i.L0(it, "xinzi", xinzi)
            it.setReqType("add-job")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<Any>>(AddCreditJobResultType().type).body!!
    }

    /**
     * The read calls send only the path and request type, with no form parameters.
     */
    suspend fun getCredit(): NorranixApi<UserCredit> {
        val executor = secondaryRequest().getPostExecutor().also {
            AppCompatDelegateImpl.i.C1(it, "v5.1/xinyong/getUserCredit.php")
            it.setReqType("get-user-credit")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<UserCredit>>(CreditResultType().type).body!!
    }

    suspend fun getCreditEdu(): NorranixApi<CreditEdu> {
        val executor = secondaryRequest().getPostExecutor().also {
            AppCompatDelegateImpl.i.C1(it, "v5.1/xinyong/getXueli.php")
            it.setReqType("get-xueli")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<CreditEdu>>(CreditEduResultType().type).body!!
    }

    suspend fun getCreditJob(): NorranixApi<CreditJob> {
        val executor = secondaryRequest().getPostExecutor().also {
            AppCompatDelegateImpl.i.C1(it, "v5.1/xinyong/getJob.php")
            it.setReqType("get-job")
        }
        return (executor as OkHttpExecutor).execute<NorranixApi<CreditJob>>(CreditJobResultType().type).body!!
    }


    /**
     * Each named subclass fixes its type argument in its superclass signature, so the full type,
     * such as NorranixApi<UserCredit>, survives erasure and can be read through `.type` for parsing.
     */
    class AddCreditEduResultType: TypeReference<NorranixApi<Any>>()

    class AddCreditJobResultType: TypeReference<NorranixApi<Any>>()

    class CreditResultType: TypeReference<NorranixApi<UserCredit>>()

    class CreditEduResultType: TypeReference<NorranixApi<CreditEdu>>()

    class CreditJobResultType: TypeReference<NorranixApi<CreditJob>>()


}
