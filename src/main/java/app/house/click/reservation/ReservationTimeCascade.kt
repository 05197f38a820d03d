package app.house.click.reservation

import app.dialog.CascadePicker

/** The viewing time picker's second column: the hours of a day, none for "any time" or below an hour. */
class ReservationTimeCascade(
    private val days: List<String?>,
    private val hours: List<String>
) : CascadePicker.CascadeResolver<String?> {
    override fun resolveChildren(parent: String?): List<String?> =
        if (parent == days[0] || parent !in days) emptyList() else hours
}
