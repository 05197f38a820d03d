/*
 * Maps service path strings to navigation routes, pairing each target activity with the
 * interceptor that guards it. A caller passes a path and gets back a Route to navigate with, or
 * null when the path is not one handled here. Every route is built anew on each call, and no state
 * is shared between calls.
 */
package cn.norranix.app.service.const_

import app.navigator.Route

import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.service.ui.activity.CleanActivity
import cn.norranix.app.service.ui.activity.EvaluationAddActivity
import cn.norranix.app.service.ui.activity.WifiActivity
import cn.norranix.app.service.ui.activity.ammeter.AmmeterDetailActivity
import cn.norranix.app.service.ui.activity.ammeter.AmmeterListActivity
import cn.norranix.app.service.ui.activity.complaint.ComplaintActivity
import cn.norranix.app.service.ui.activity.complaint.ComplaintHistoryActivity
import cn.norranix.app.service.ui.activity.doorlock.DoorLockActivity
import cn.norranix.app.service.ui.activity.doorlock.ModifyDoorLockPasswordActivity
import cn.norranix.app.service.ui.activity.doorlock.ModifyDoorLockPasswordResultActivity
import cn.norranix.app.service.ui.activity.remind.RemindListActivity
import cn.norranix.app.service.ui.activity.repair.RepairActivity
import cn.norranix.app.service.ui.activity.repair.RepairAddActivity
import cn.norranix.app.service.ui.activity.repair.RepairAddSucceedActivity
import cn.norranix.app.service.ui.activity.repair.RepairDetailActivity
import cn.norranix.app.service.ui.activity.repair.RepairHistoryActivity

/**
 * Matching is by exact, case-sensitive string, so "service/repair/" with a trailing slash returns
 * null, and "service/repair/add" reaches its own login-guarded branch rather than
 * "service/repair". Since all the literals differ, branch order does not matter. Six paths
 * (repair, doorlock, clean, ammeter list, wifi, complaint add) require a selected lease. Eight
 * (ammeter detail, repair add, evaluation add, complaint and repair history, repair detail, remind
 * list, doorlock password modify) require login. The two result pages carry no interceptor.
 */
val generateHouseRoute: (String) -> Route? = { path ->
    when (path) {
        "service/repair" -> Route(RepairActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
        "service/doorlock" -> Route(
            DoorLockActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        "service/clean" -> Route(CleanActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
        "service/ammeter/list" -> Route(
            AmmeterListActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        "service/wifi" -> Route(WifiActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
        "service/ammeter/detail" -> Route(
            AmmeterDetailActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        "service/complaint/add" -> Route(
            ComplaintActivity::class.java,
            mustSelectLeaseCanToAccessNavInterceptor
        )
        "service/repair/add" -> Route(RepairAddActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "service/evaluation/add" -> Route(
            EvaluationAddActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        "service/complaint/history" -> Route(
            ComplaintHistoryActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        "service/repair/history" -> Route(
            RepairHistoryActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        "service/repair/add/result" -> Route(RepairAddSucceedActivity::class.java)
        "service/repair/detail" -> Route(RepairDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "service/remind/list" -> Route(RemindListActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "service/doorlock/password/modify/result" -> Route(
            ModifyDoorLockPasswordResultActivity::class.java
        )
        "service/doorlock/password/modify" -> Route(
            ModifyDoorLockPasswordActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        else -> null
    }
}
