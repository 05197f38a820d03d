/*
 * One page of electricity fee records, with the remaining-balance summary alongside, exposed
 * through BasePage.
 */
package cn.norranix.app.service.entity

import cn.norranix.coresdk.baseui.widget.BasePage

data class ElectricityFeePage(
    val near: ElectricityFeeNear,
    override var page: Int,
    val count: Int,
    override var total: Int,
    override var pageTotal: Int,
    private val list: MutableList<ElectricityFee> = ArrayList()
) : BasePage<ElectricityFee> {
    override var data: List<ElectricityFee>
        get() = list
        set(value) {
            // Setting data empties the backing list and refills it, so the same list object stays
            // in place.
            list.clear()
            list.addAll(value)
        }

}
