/*
 * Gives the bank picker the text to show for each WithdrawSelection, which is the entry's name.
 */
package cn.norranix.app.mine.ui.activity.withdraw

import app.dialog.PickerDialog
import cn.norranix.app.mine.entity.WithdrawSelection

internal object BankSelectionName : PickerDialog.ItemFormatter<WithdrawSelection> {

    override fun format(item: WithdrawSelection): String =
        item.name

}
