/*
 * Maps lease-module route paths to the Activity to open and the navigation interceptor that guards
 * it. Lookup is by exact string match, and any unknown path yields null. The JvmName annotation
 * fixes the Java facade class name as RouteKt. LeaseJsCall navigates to two of these paths, the
 * sign and renewal contract-confirm screens.
 */
@file:JvmName("RouteKt")

package cn.norranix.app.lease.const_

import app.navigator.Route
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.lease.ui.activity.MyReservationActivity
import cn.norranix.app.lease.ui.activity.bill.BepaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.BillCouponSelectActivity
import cn.norranix.app.lease.ui.activity.bill.BillPayInfoActivity
import cn.norranix.app.lease.ui.activity.bill.BillPaySucceedActivity
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity
import cn.norranix.app.lease.ui.activity.bill.PaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.PayBillActivity
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentActivity
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentSucceedActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentNoRoomActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentSelectRoomActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentStatusActivity
import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignChargeInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignConfirmContractActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignPayActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignQualificationActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignRentInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import cn.norranix.app.lease.ui.activity.recharge.PayRechargeActivity
import cn.norranix.app.lease.ui.activity.recharge.RechargeSucceedActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalConfirmContractActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalKeeperActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalPayActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalQualificationActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutDeliveryWaitActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutKeeperConfirmActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutPayActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutSucceedActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletEditActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletListActivity

/**
 * Of the 38 paths, 26 require login through mustLoginCanToAccessNavInterceptor. Five entry pages
 * (renewal, bill list, change-rent, rent-out and sublet index) use
 * mustSelectLeaseCanToAccessNavInterceptor. Seven result or utility pages (the five success
 * screens, the no-room page and ID-card capture) open with no interceptor. Matching does no
 * normalisation, so "lease/bill/pay/" with a trailing slash falls to else and returns null. A
 * repeated path string would only ever reach its first branch.
 */
val generateLeaseRoute: (path: String) -> Route? = { path ->
    when (path) {
        /**
         * 未支付账单
         */
        "lease/bill/unpay" -> Route(
            UnpayBillActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 在线签约成功
         */
        "lease/sign/success" -> Route(
            SignSuccessActivity::class.java
        )
        /**
         * 续租主页
         */
        "lease/renewal/index" -> Route(
            RenewalActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        /**
         * 续租支付
         */
        "lease/renewal/pay" -> Route(
            RenewalPayActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 在线签约 - 准入资格
         */
        "lease/sign/qualification/info" -> Route(
            SignQualificationActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 出租 - 管家沟通
         */
        "lease/rentout/keeper" -> Route(
            RentOutKeeperConfirmActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 快递等待
         */
        "lease/rentout/delivery/wait" -> Route(
            RentOutDeliveryWaitActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 预约列表
         */
        "lease/reservation/list" -> Route(
            MyReservationActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 在线签约 - 租赁信息
         */
        "lease/sign/rent/info" -> Route(
            SignRentInfoActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 续租管家
         */
        "lease/renewal/keeper" -> Route(
            RenewalKeeperActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 转租发起
         */
        "lease/sublet/edit" -> Route(
            SubletEditActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 转租列表
         */
        "lease/sublet/list" -> Route(
            SubletListActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 续租 - 租住资格
         */
        "lease/renewal/qualification/info" -> Route(
            RenewalQualificationActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 账单列表
         */
        "lease/bill/list" -> Route(
            MyBillActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        /**
         * 已支付账单
         */
        "lease/bill/paid" -> Route(
            PaidBillActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 在线签约 - 支付
         */
        "lease/sign/pay" -> Route(
            SignPayActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 在线签约 - 合同
         */
        "lease/sign/contract/confirm" -> Route(
            SignConfirmContractActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 充值待支付
         */
        "lease/recharge/pay" -> Route(
            PayRechargeActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 账单支付页面
         */
        "lease/bill/pay/info" -> Route(
            BillPayInfoActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 账单待支付
         */
        "lease/bill/pay" -> Route(
            PayBillActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 待缴账单
         */
        "lease/bill/bepaid" -> Route(
            BepaidBillActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 充值结果
         */
        "lease/recharge/succeed" -> Route(
            RechargeSucceedActivity::class.java
        )
        /**
         * 调房主页
         */
        "lease/changerent/index" -> Route(
            ChangeRentActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        /**
         * 出租主页
         */
        "lease/rentout/index" -> Route(
            RentOutActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        /**
         * 模块 - 账单优惠券选择
         */
        "lease/bill/coupon/select" -> Route(
            BillCouponSelectActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 账单支付结果页面
         */
        "lease/bill/pay/succeed" -> Route(
            BillPaySucceedActivity::class.java
        )
        /**
         * 模块 - 调房选房
         */
        "lease/changerent/room/select" -> Route(
            ChangeRentSelectRoomActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 取消调房
         */
        "lease/changerent/cancel" -> Route(
            CancelChangeRentActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 支付出租订单
         */
        "lease/rentout/pay" -> Route(
            RentOutPayActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 续租 - 签约合同
         */
        "lease/renewal/contract/confirm" -> Route(
            RenewalConfirmContractActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 出租成功
         */
        "lease/rentout/succeed" -> Route(
            RentOutSucceedActivity::class.java
        )
        /**
         * 我的 - 调房详情
         */
        "lease/changerent/status" -> Route(
            ChangeRentStatusActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 转租主页
         */
        "lease/sublet/index" -> Route(
            SubletActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        /**
         * 在线签约 - 签约人信息
         */
        "lease/sign/user/info" -> Route(
            SignUserInfoActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 我的 - 调房取消成功
         */
        "lease/changerent/cancel/succeed" -> Route(
            CancelChangeRentSucceedActivity::class.java
        )
        /**
         * 在线签约 - 收费标准
         */
        "lease/sign/charge/info" -> Route(
            SignChargeInfoActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        /**
         * 调房可选房异常
         */
        "lease/changerent/room/non" -> Route(
            ChangeRentNoRoomActivity::class.java
        )
        /**
         * 身份证拍摄
         */
        "lease/idcard/take" -> Route(
            IdcardTakeActivity::class.java
        )
        else -> null
    }
}
