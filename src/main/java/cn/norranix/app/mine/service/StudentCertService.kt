package cn.norranix.app.mine.service

import androidx.appcompat.app.AppCompatDelegateImpl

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
        AppCompatDelegateImpl.i.C1(executor, "v6/Studentverify/sendStudentVerifyGongdan")
        executor.setReqType("send-student-verify-gongdan")
        AppCompatDelegateImpl.i.L0(executor, "name", name)
        AppCompatDelegateImpl.i.L0(executor, "mobile", mobile)
        AppCompatDelegateImpl.i.L0(executor, "id_card", idCard)
        AppCompatDelegateImpl.i.L0(executor, "school_name", schoolName)
        // education is the only nullable field; null is passed through as is, not defaulted.
        AppCompatDelegateImpl.i.L0(executor, "education", education)
        AppCompatDelegateImpl.i.L0(executor, "graduation_time", graduationTime)
        AppCompatDelegateImpl.i.L0(executor, "cert_imgs", certImgs)
        // Throws if the executor is not an OkHttpExecutor or the body is null; the token fixes the
        // parsed type.
        return (executor as OkHttpExecutor).execute(ApplyCertType().type).body!!
    }

    /**
     * 获取学生认证状态
     */
    suspend fun getCertStatus(): NorranixApi<StudentCert> {
        val executor = mainRequest().getPostExecutor()
        AppCompatDelegateImpl.i.C1(executor, "v6/Studentverify/getStudentVerifyStatus")
        executor.setReqType("get-student-verify-status")
        // Same contract as applyCert: a null body throws instead of returning null.
        return (executor as OkHttpExecutor).execute(CertStatusType().type).body!!
    }
}
