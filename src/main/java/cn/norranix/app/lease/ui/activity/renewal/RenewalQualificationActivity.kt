/*
 * Renewal variant of the qualification screen. When the base class reports a submitted
 * qualification, it opens the generic web route on the QIAN_YUE_GONG_YUE page for this qianyue_id,
 * with LeaseJsCall exposed to the page as "toApp". It also passes the sign info and qualification
 * along as extra arguments, while rentInfo goes unused.
 */
package cn.norranix.app.lease.ui.activity.renewal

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

class RenewalQualificationActivity : BaseQualificationActivity() {
    override fun onQualificationSubmit(
        rentInfo: SignRentInfo?,
        signInfo: SignInfo,
        qualification: QualificationInfo
    ) {
        // The page URL gets qianyue_id appended as a query parameter, and the web route receives
        // the WebEntity under "activity_transmit_data", the same key RenewalActivity uses when
        // starting BottomWebActivity.
        findNavigator()
            .withPath("/web")
            .putArg(
                "activity_transmit_data",
                WebEntity(
                    LeaseWebUrlConst.QIAN_YUE_GONG_YUE.appendQueryParams(
                        mapOf("qianyue_id" to signInfo.qianyue_id.toString())
                    )
                ).addJsInterface(
                    JsEntry("toApp", LeaseJsCall::class.java)
                )
            )
            .putArg("sign_info", signInfo)
            .putArg("sign_qualification_info", qualification)
            .navigate(null)
    }

    /**
     * Reports RENEWAL as the order type to the base class, as the confirm-contract and pay screens
     * also do.
     */
    override val signOrderType: PayOrderType
        get() = PayOrderType.RENEWAL
}
