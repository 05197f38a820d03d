/*
 * Handles a submitted qualification for an online signing by opening the signing agreement through
 * the web page route. The agreement URL carries the signing id as a qianyue_id query parameter.
 * The page exposes LeaseJsCall to its scripts under the name "toApp". The rent, signing and
 * qualification data travel with it as navigation arguments.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.const_.LeaseJsCall
import cn.norranix.app.lease.const_.LeaseWebUrlConst
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.app.lease.entity.SignRentInfo
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.js.JsEntry
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.router.findNavigator

class SignQualificationActivity : BaseQualificationActivity() {

    override fun onQualificationSubmit(
            rentInfo: SignRentInfo?,
            signInfo: SignInfo,
            qualification: QualificationInfo,
    ) {
        findNavigator()
                .withPath("/web")
                .putArg(
                        "activity_transmit_data",
                        WebEntity(
                                LeaseWebUrlConst.QIAN_YUE_GONG_YUE.appendQueryParams(mapOf("qianyue_id" to signInfo.qianyue_id.toString())),
                        ).addJsInterface(JsEntry("toApp", LeaseJsCall::class.java))
                )
                .putArg("sign_rent_info", rentInfo)
                .putArg("sign_info", signInfo)
                .putArg("sign_qualification_info", qualification)
                .navigate(null)
    }

    override val signOrderType: PayOrderType
        get() = PayOrderType.ONLINE_SIGN


}
