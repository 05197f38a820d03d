/*
 * Holds the tenant qualification form used during signing. The order type, sign info and
 * reservation come from the saved-state Bundle, and each form field is an ObservableLiveData with
 * a default value. infoLiveData loads the existing qualification data for the contract.
 * submitLiveData sends the current field values to QualificationService and takes the room number
 * from infoLiveData's loaded data, so that number is sent as null until the info request has
 * returned data.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.ReservationList
import cn.norranix.app.lease.service.QualificationService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource

/**
 * 资质审核vm
 */
class QualificationViewModel(
    private val savedState: Bundle?, application: Application
) : ArgsViewModel(savedState, application), BundleSource {
    override fun getArguments(): Bundle? = savedState

    // 签约订单类型
    private val signOrderType by observeResult<PayOrderType>("sign_order_type")

    val signRentInfo by observeResult<Any?>("sign_rent_info")
    /**
     * Its qianyue_id names the contract for both the info query and the submission.
     */
    val signInfo by observeResult<SignInfo>("sign_info")

    // 预约信息
    val signReservationInfo by observeResult<ReservationList?>("sign_reservation_info")

    val qualificationService = QualificationService()

    /**
     * 人员类型
     */
    val personType = ObservableLiveData(1)

    // 租客姓名
    val tenantName = ObservableLiveData("")

    // 身份证号码
    val idNumber = ObservableLiveData("")

    // 手机号
    val phone = ObservableLiveData("")

    // 性别 1 2
    val gender = ObservableLiveData(1)

    // 居住地址
    val address = ObservableLiveData("")

    // 邮箱
    val email = ObservableLiveData("")

    // 紧急联系人 姓名
    val emergencyName = ObservableLiveData("")

    // 紧急联系人 电话
    val emergencyPhone = ObservableLiveData("")

    //与租客关系
    val emergencyRelation = ObservableLiveData("")

    //开户行名称
    val bankName = ObservableLiveData("")

    //银行卡号
    val bankAccount = ObservableLiveData("")

    //职业
    val occupation = ObservableLiveData(1)

    //单位名称
    val company = ObservableLiveData("")

    //单位地址
    val companyAddress = ObservableLiveData("")

    //单位电话
    val companyPhone = ObservableLiveData("")

    //学历
    val education = ObservableLiveData(1)

    //籍贯
    val hometown = ObservableLiveData("")

    //备注一
    val remark1 = ObservableLiveData("")

    //备注二
    val remark2 = ObservableLiveData("")

    //备注三
    val remark3 = ObservableLiveData("")

    //人员类型id
    val selectedPersonTypeId = ObservableLiveData(R.id.rb_one_person)

    /**
     * Submitted only when the order is ONLINE_SIGN and agreed is true; in every other case the
     * submission sends 0 instead.
     */
    var signPersonCount: Int = 0
    //是否同意同居
    val agreed = ObservableLiveData(false)

    val infoLiveData = ApiLiveData {
        // orderType is read when the request runs, not when this property is built, so declaring
        // it further down the class works.
        qualificationService.getQualificationInfo(signInfo.qianyue_id, type = orderType)
    }

    /**
     * Each field is read with .value only when the request fires, so the submission carries
     * whatever the form holds at that moment.
     */
    val submitLiveData = ApiLiveData(false) {
        // reserveId and verifyRecommend apply only to ONLINE_SIGN orders; for any other order type
        // they are sent as null and 0.
        qualificationService.doQualificationInfo(
            type = orderType,
            fangjianBianhao = infoLiveData.data?.fangjian_bianhao,
            contractId = signInfo.qianyue_id,
            jobType = personType.value,
            company = tenantName.value,
            address = idNumber.value,
            position = phone.value,
            income = gender.value,
            school = address.value,
            schoolYear = email.value,
            major = emergencyName.value,
            graduateSchool = emergencyPhone.value,
            graduateYear = emergencyRelation.value,
            graduateMajor = bankName.value,
            otherSource = bankAccount.value,
            otherIncome = occupation.value,
            guarantorName = company.value,
            guarantorMobile = companyAddress.value,
            guarantorId = companyPhone.value,
            guarantorEdu = education.value,
            guarantorJob = hometown.value,
            contactRelation = remark1.value,
            contactName = remark2.value,
            contactMobile = remark3.value,
            residentCount = when (selectedPersonTypeId.value) {
                // The single-person radio button maps to 1. Any other selection, including
                // null, maps to 2.
                R.id.rb_one_person -> 1
                else -> 2
            },
            reserveId = if (orderType == PayOrderType.ONLINE_SIGN) signReservationInfo?.id else null,
            verifyRecommend = if (orderType == PayOrderType.ONLINE_SIGN && agreed.value) signPersonCount else 0
        )
    }

    /**
     * Exposes the private signOrderType read-only; the lambdas above call this getter each time
     * they run.
     */
    val orderType: PayOrderType
        get() = signOrderType
}
