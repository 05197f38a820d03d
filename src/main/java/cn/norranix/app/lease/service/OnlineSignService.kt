/*
 * Wraps the lease signing endpoints as suspend calls that each return the server's decoded
 * NorranixApi envelope. Every method takes a fresh request from mainRequest().newRequest(), sets a
 * path under v6_1, adds form parameters under the server's field names, tags the request with
 * setReqType, and executes it with a TypeToken subclass so the generic envelope type is still
 * known at runtime. The class holds no state, so calls don't depend on each other. Because each
 * call ends in body!!, a response without a body reaches the caller as a NullPointerException
 * instead of a null result.
 */
package cn.norranix.app.lease.service

import app.http.TypeToken
import app.http.param
import app.http.url
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.entity.SignRentInfo
import cn.norranix.app.lease.entity.SignUserInfo

/**
 * Each method here builds and sends exactly one request; nothing is cached between calls.
 */
class OnlineSignService {
  /**
   * Sends score and content exactly as given. No range or emptiness check happens on this side.
   */
  suspend fun addSignEvaluation(signId: Int, score: Int, content: String): NorranixApi<Any> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/addPingjia")
      param("qianyue_id", signId)
      param("score", score)
      param("content", content)
      setReqType("add-pingjia")
      execute<NorranixApi<Any>>(AddEvaluationType().getType()).body!!
    }
  }

  /**
   * Passes payChannel and contractOption through unchanged. The only translation is autoUseCredit,
   * which becomes a numeric flag.
   */
  suspend fun createSignPayOrder(
    roomNo: String,
    reserveId: Int,
    signId: Int,
    payChannel: Int,
    couponCode: String,
    contractOption: Int,
    autoUseCredit: Boolean
  ): NorranixApi<PayOrder> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/doPayNew")
      param("fangjian_bianhao", roomNo)
      param("yuyue_id", reserveId)
      param("qianyue_id", signId)
      param("pay_way", payChannel)
      param("yhq_bianhao", couponCode)
      param("is_hetong", contractOption)
      // The server takes an integer flag, so true is sent as use_dou=1 and false as use_dou=0.
      param("use_dou", if (autoUseCredit) 1 else 0)
      setReqType("do-pay")
      execute<NorranixApi<PayOrder>>(CreateSignPayOrderType().getType()).body!!
    }
  }

  /**
   * Needs only the reserve id. It returns the same SignInfo envelope type that doSignUserInfo and
   * querySignPay return.
   */
  suspend fun doSignRentInfo(reserveId: Int): NorranixApi<SignInfo> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/doZuzhuInfo")
      param("yuyue_id", reserveId)
      setReqType("do-zuzhu-info")
      execute<NorranixApi<SignInfo>>(DoSignRentInfoType().getType()).body!!
    }
  }

  /**
   * The image arguments are path strings, not file contents. The nullable arguments go to param as
   * they are, so how a null shows up in the request depends on param.
   */
  suspend fun doSignUserInfo(
    roomNo: String,
    reserveId: Int,
    signId: Int,
    lesseeName: String,
    idCardNo: String,
    idCardFrontPath: String?,
    idCardBackPath: String?,
    handheldIdCardPath: String?,
    maritalStatus: Int?,
    bankName: String?,
    bankCardNo: String?,
    bankPhone: String?,
    bankCardPath: String?
  ): NorranixApi<SignInfo> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/doUserInfo")
      param("fangjian_bianhao", roomNo)
      param("yuyue_id", reserveId)
      param("qianyue_id", signId)
      param("qyr_name", lesseeName)
      param("qyr_ID", idCardNo)
      param("zhengmian", idCardFrontPath)
      param("fanmian", idCardBackPath)
      param("shouchi", handheldIdCardPath)
      param("hunyin", maritalStatus)
      param("bankName", bankName)
      param("bankCard", bankCardNo)
      param("bankMobile", bankPhone)
      param("bankPic", bankCardPath)
      setReqType("do-user-info")
      execute<NorranixApi<SignInfo>>(DoSignUserInfoType().getType()).body!!
    }
  }

  /**
   * Looks up by reserveId, while getSignUserInfo looks up by signId.
   */
  suspend fun getSignRentInfo(reserveId: Int): NorranixApi<SignRentInfo> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/getZuzhuInfo")
      param("yuyue_id", reserveId)
      setReqType("get-zuzhu-info")
      execute<NorranixApi<SignRentInfo>>(GetSignRentInfoType().getType()).body!!
    }
  }

  suspend fun getSignUserInfo(signId: Int): NorranixApi<SignUserInfo> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/getUserInfo")
      param("qianyue_id", signId)
      setReqType("get-user-info")
      execute<NorranixApi<SignUserInfo>>(GetSignUserInfoType().getType()).body!!
    }
  }

  /**
   * payFailed tells the server how the payment went on the client, for example false sends fail=0
   * and true sends fail=1.
   */
  suspend fun querySignPay(orderNo: String, payFailed: Boolean): NorranixApi<SignInfo> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/payReturn")
      param("orderId", orderNo)
      param("fail", if (payFailed) 1 else 0)
      setReqType("qianyue-pay-return")
      execute<NorranixApi<SignInfo>>(QuerySignPayType().getType()).body!!
    }
  }

  suspend fun signCheckContract(
    signId: Int,
    roomNo: String,
    orderType: PayOrderType
  ): NorranixApi<SignContract> {
    return with(mainRequest().newRequest()) {
      // Only PayOrderType.ONLINE_SIGN uses the qianyue path. Any other order type goes to the xuzu
      // path, while the parameters stay the same.
      url(if (orderType == PayOrderType.ONLINE_SIGN) "v6_1/qianyue/checkContract" else "v6_1/xuzu/checkContract")
      param("qianyue_id", signId)
      param("fangjian_bianhao", roomNo)
      setReqType("check-contract")
      execute<NorranixApi<SignContract>>(SignCheckContractType().getType()).body!!
    }
  }

  /**
   * Sends the chosen coupon code for this room and sign id. The typed response payload is Any, so
   * callers get no structured data back.
   */
  suspend fun updateCoupon(
    roomNo: String,
    signId: Int,
    couponCode: String
  ): NorranixApi<Any> {
    return with(mainRequest().newRequest()) {
      url("v6_1/qianyue/dialogYhq")
      param("fangjian_bianhao", roomNo)
      param("qianyue_id", signId)
      param("yhq_bianhao", couponCode)
      setReqType("update-dialog-yhq")
      execute<NorranixApi<Any>>(UpdateCouponType().getType()).body!!
    }
  }

  // Type holders that carry each response's generic type for deserialization.
  class AddEvaluationType : TypeToken<NorranixApi<Any?>?>()

  /**
   * Each holder's type argument matches the envelope that the method using it declares.
   */
  class CreateSignPayOrderType : TypeToken<NorranixApi<PayOrder?>?>()

  class DoSignRentInfoType : TypeToken<NorranixApi<SignInfo?>?>()

  class DoSignUserInfoType : TypeToken<NorranixApi<SignInfo?>?>()

  class GetSignRentInfoType : TypeToken<NorranixApi<SignRentInfo?>?>()

  class GetSignUserInfoType : TypeToken<NorranixApi<SignUserInfo?>?>()

  class QuerySignPayType : TypeToken<NorranixApi<SignInfo?>?>()

  class SignCheckContractType : TypeToken<NorranixApi<SignContract?>?>()

  class UpdateCouponType : TypeToken<NorranixApi<Any?>?>()
}
