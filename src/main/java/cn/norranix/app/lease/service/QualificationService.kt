package cn.norranix.app.lease.service

import androidx.appcompat.app.AppCompatDelegateImpl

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
     * contractId and jobType are always sent. Every other field is passed through as given, null
     * included, so the caller decides what an empty field looks like.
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
        // Dispatch is on the enum's ordinal, so reordering the PayOrderType constants changes
        // which endpoint is hit. Any constant past the first two throws IllegalArgumentException
        // before anything is sent.
        val url = when (type.ordinal) {
            0 -> {
                "v6_1/qianyue/doZizhiInfo"
            }
            1 -> {
                "v6_1/xuzu/doZizhiInfo"
            }
            else -> throw IllegalArgumentException("unsupport type")
        }
        AppCompatDelegateImpl.i.C1(executor, url)
        AppCompatDelegateImpl.i.L0(executor, "fangjian_bianhao", fangjianBianhao)
        AppCompatDelegateImpl.i.L0(executor, "qianyue_id", contractId)
        AppCompatDelegateImpl.i.L0(executor, "zhiye_type", jobType)
        AppCompatDelegateImpl.i.L0(executor, "zaizhi_company", company)
        AppCompatDelegateImpl.i.L0(executor, "zaizhi_address", address)
        AppCompatDelegateImpl.i.L0(executor, "zaizhi_zhiwei", position)
        AppCompatDelegateImpl.i.L0(executor, "zaizhi_shouru", income)
        AppCompatDelegateImpl.i.L0(executor, "zaixiao_school", school)
        AppCompatDelegateImpl.i.L0(executor, "zaixiao_year", schoolYear)
        AppCompatDelegateImpl.i.L0(executor, "zaixiao_zhuanye", major)
        AppCompatDelegateImpl.i.L0(executor, "biye_school", graduateSchool)
        AppCompatDelegateImpl.i.L0(executor, "biye_year", graduateYear)
        AppCompatDelegateImpl.i.L0(executor, "biye_zhuanye", graduateMajor)
        AppCompatDelegateImpl.i.L0(executor, "other_come", otherSource)
        AppCompatDelegateImpl.i.L0(executor, "other_shouru", otherIncome)
        AppCompatDelegateImpl.i.L0(executor, "hzr_name", guarantorName)
        AppCompatDelegateImpl.i.L0(executor, "hzr_mobile", guarantorMobile)
        AppCompatDelegateImpl.i.L0(executor, "hzr_ID", guarantorId)
        AppCompatDelegateImpl.i.L0(executor, "hzr_edu", guarantorEdu)
        AppCompatDelegateImpl.i.L0(executor, "hzr_zhiye", guarantorJob)
        AppCompatDelegateImpl.i.L0(executor, "jjlxr_guanxi", contactRelation)
        AppCompatDelegateImpl.i.L0(executor, "jjlxr_name", contactName)
        AppCompatDelegateImpl.i.L0(executor, "jjlxr_mobile", contactMobile)
        AppCompatDelegateImpl.i.L0(executor, "ruzhu_renshu", residentCount)
        AppCompatDelegateImpl.i.L0(executor, "yuyue_id", reserveId)
        AppCompatDelegateImpl.i.L0(executor, "verify_tuijian", verifyRecommend)
        executor.setReqType("do-zizhi-info")
        // The token keeps the full NorranixApi<SignInfo> type, which a plain class literal would lose
        // to erasure.
        val resultType: Type = QualificationSignInfoType().resolveType()
        // Throws ClassCastException if postExecutor is not an OkHttpExecutor, and
        // NullPointerException when the response has no body.
        return (executor as OkHttpExecutor).execute(resultType).body!!
    }


    /**
     * Only the contract id is sent. type picks the endpoint by the same ordinal rule as
     * doQualificationInfo, and throws for any other constant.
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
        AppCompatDelegateImpl.i.C1(executor, url)
        AppCompatDelegateImpl.i.L0(executor, "qianyue_id", contractId)
        executor.setReqType("get-zizhi-info")
        val resultType: Type = QualificationInfoType().resolveType()
        // Same cast and non-null body requirement as the submit call.
        return (executor as OkHttpExecutor).execute(resultType).body!!
    }
}
