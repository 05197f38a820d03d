/*
 * Turns each school-type NameValue into its name for the picker rows. Null items give null labels.
 */
package app.mine.credit.click

import app.dialog.PickerDialog
import cn.norranix.app.common.entity.NameValue

object EduSchoolTypeLabelMapper: PickerDialog.ItemFormatter<NameValue> {
    override fun format(item: NameValue?): String? {
        return item?.name
    }
}
