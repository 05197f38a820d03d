/*
 * Tells the cascade picker which entries sit under a WithdrawSelection; null or empty ends the
 * cascade there.
 */
package cn.norranix.app.mine.ui.activity.withdraw

import app.dialog.CascadePicker
import cn.norranix.app.mine.entity.WithdrawSelection

internal object CityChildrenProvider : CascadePicker.CascadeResolver<WithdrawSelection> {

    override fun resolveChildren(item: WithdrawSelection): List<WithdrawSelection>? =
        item.children

}
