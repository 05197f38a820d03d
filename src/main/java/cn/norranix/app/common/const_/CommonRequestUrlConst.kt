/*
 * Builds request URL strings by appending fixed paths to mainService properties, mostly only when
 * first read.
 */
package cn.norranix.app.common.const_

/**
 * First access to this object evaluates the eager payment URL, which resolves mainService at that
 * moment.
 */
object CommonRequestUrlConst {

    val imageUrlZipInfix: String by lazy { mainService.deviceId + "thumb/dress_" }

    val imageUrlOriginalInfix: String by lazy { mainService.deviceId + "upload" }

    val appUpdateUrl: String by lazy { mainService.baseUrl + "v6/appupdate/androidx" }

    // 微信支付
    val paymentWeixinUrl: String = mainService.versionName + "jifen/payment/weixin2/index.php"


}
