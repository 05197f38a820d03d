/*
 * Wraps two student-verification endpoints as suspending calls. Each builds a POST executor from
 * mainRequest, sets the path and a request-type tag, adds any form params, casts it to
 * OkHttpExecutor and executes it with a TypeToken subclass, so the generic NorranixApi response
 * can be parsed with its type argument intact.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.StudentCert
import cn.norranix.coresdk.http.OkHttpExecutor

class StudentCertService {
    /**
     * 申请学生认证（提交认证资料）
     */
    suspend fun applyCert(
        name: String,
        mobile: String,
        idCard: String,
        schoolName: String,
        education: Int?,
        graduationTime: String,
        certImgs: String
    ): NorranixApi<Any> {
        val executor = mainRequest().getPostExecutor()
        executor.url("v6/Studentverify/sendStudentVerifyGongdan")
        executor.setReqType("send-student-verify-gongdan")
        executor.param("name", name)
        executor.param("mobile", mobile)
        executor.param("id_card", idCard)
        executor.param("school_name", schoolName)
        executor.param("education", education)
        executor.param("graduation_time", graduationTime)
        executor.param("cert_imgs", certImgs)
        // body!! throws when the executed response has no parsed body, so callers get an exception
        // rather than null; the cast throws ClassCastException if mainRequest returns another
        // executor type.
        return (executor as OkHttpExecutor).execute<NorranixApi<Any>>(ApplyCertType().type).body!!
    }

    /**
     * 获取学生认证状态
     */
    suspend fun getCertStatus(): NorranixApi<StudentCert> {
        // Sends no form params beyond the path and tag, and parses the reply as
        // NorranixApi<StudentCert>.
        val executor = mainRequest().getPostExecutor()
        executor.url("v6/Studentverify/getStudentVerifyStatus")
        executor.setReqType("get-student-verify-status")
        return (executor as OkHttpExecutor).execute<NorranixApi<StudentCert>>(CertStatusType().type).body!!
    }
}
