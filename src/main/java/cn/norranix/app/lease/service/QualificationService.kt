/*
 * Submits and reads back qualification data for the two PayOrderType flows, each as a POST through
 * a fresh executor from mainRequest(). Each method picks its endpoint from the enum's ordinal,
 * sets the URL, adds one form parameter per argument and tags the request with a setReqType label.
 * It then executes with a TypeToken subclass so the reply decodes as a fully typed NorranixApi. No
 * request state is shared between methods.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url

import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.coresdk.http.OkHttpExecutor

import java.lang.reflect.Type

class QualificationService {

    /**
     * Sends the form for the contract identified by contractId and returns the server's
     * NorranixApi<SignInfo> reply; each nullable argument goes to param unchanged, so what an
     * absent value sends depends on that extension.
     */
    suspend fun doQualificationInfo(
        type: PayOrderType, // 0=> 租房, 1=> 续租
        fangjianBianhao: String?,
        contractId: Int,
        jobType: Int,
        company: String?,
        address: String?,
        position: String?,
        income: Int?,
        school: String?,
        schoolYear: String?,
        major: String?,
        graduateSchool: String?,
        graduateYear: String?,
        graduateMajor: String?,
        otherSource: String?,
        otherIncome: Int?,
        guarantorName: String?,
        guarantorMobile: String?,
        guarantorId: String?,
        guarantorEdu: Int?,
        guarantorJob: String?,
        contactRelation: String?,
        contactName: String?,
        contactMobile: String?,
        residentCount: Int?,
        reserveId: Int?,
        verifyRecommend: Int?,
    ): NorranixApi<SignInfo> {
        val executor = mainRequest().postExecutor
        // Routing follows the declaration order of PayOrderType, so reordering the enum swaps the
        // endpoints, and any constant at ordinal 2 or above throws IllegalArgumentException before
        // a request is built.
        val url = when (type.ordinal) {
            0 -> {
                "v6_1/qianyue/doZizhiInfo"
            }
            1 -> {
                "v6_1/xuzu/doZizhiInfo"
            }
            else -> throw IllegalArgumentException("unsupport type")
        }
        executor.url(url)
        executor.param("fangjian_bianhao", fangjianBianhao)
        executor.param("qianyue_id", contractId)
        executor.param("zhiye_type", jobType)
        executor.param("zaizhi_company", company)
        executor.param("zaizhi_address", address)
        executor.param("zaizhi_zhiwei", position)
        executor.param("zaizhi_shouru", income)
        executor.param("zaixiao_school", school)
        executor.param("zaixiao_year", schoolYear)
        executor.param("zaixiao_zhuanye", major)
        executor.param("biye_school", graduateSchool)
        executor.param("biye_year", graduateYear)
        executor.param("biye_zhuanye", graduateMajor)
        executor.param("other_come", otherSource)
        executor.param("other_shouru", otherIncome)
        executor.param("hzr_name", guarantorName)
        executor.param("hzr_mobile", guarantorMobile)
        executor.param("hzr_ID", guarantorId)
        executor.param("hzr_edu", guarantorEdu)
        executor.param("hzr_zhiye", guarantorJob)
        executor.param("jjlxr_guanxi", contactRelation)
        executor.param("jjlxr_name", contactName)
        executor.param("jjlxr_mobile", contactMobile)
        executor.param("ruzhu_renshu", residentCount)
        executor.param("yuyue_id", reserveId)
        executor.param("verify_tuijian", verifyRecommend)
        executor.setReqType("do-zizhi-info")
        // The token keeps the full NorranixApi<SignInfo> type, which a plain class literal would lose
        // to erasure.
        val resultType: Type = QualificationSignInfoType().type()
        // The cast throws ClassCastException if postExecutor is not an OkHttpExecutor, and a null
        // body makes !! throw NullPointerException instead of returning.
        return (executor as OkHttpExecutor).execute<NorranixApi<SignInfo>>(resultType).body!!
    }


    /**
     * Fetches the stored data for contractId, sending only that id; type picks the endpoint with
     * the same ordinal rules as doQualificationInfo.
     */
    suspend fun getQualificationInfo(contractId: Int, type: PayOrderType): NorranixApi<QualificationInfo> {
        val executor = mainRequest().postExecutor
        val url = when (type.ordinal) {
            0 -> {
                "v6_1/qianyue/getZizhiInfo"
            }
            1 -> {
                "v6_1/xuzu/getZizhiInfo"
            }
            else -> throw IllegalArgumentException("unsupport type")
        }
        executor.url(url)
        executor.param("qianyue_id", contractId)
        executor.setReqType("get-zizhi-info")
        val resultType: Type = QualificationInfoType().type()
        // Same cast and non-null body requirement as in doQualificationInfo.
        return (executor as OkHttpExecutor).execute<NorranixApi<QualificationInfo>>(resultType).body!!
    }
}
