/*
 * Binds the steps of a transit route into a multi-type list. Types 1 and 2 show the step's name as
 * a title, type 3 shows walking instructions, and type 4 shows a bus ride with line names,
 * boarding and alighting stations and a colored line badge. Badge colors come from a shared queue
 * that convert drains one entry per bound bus row. The queue is topped up by init, by
 * setNewInstance and whenever it runs empty, so a row's color depends on how many bus rows were
 * bound before it, not on its position.
 */
package app.house.adapter2

import android.text.TextUtils
import android.view.View
import app.ui.drawable2.RoundRectDrawable
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.TransitStepEntity
import cn.norranix.coresdk.baseui.util.getStringRes
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.LinkedList

class TransitStepAdapter(data: MutableList<TransitStepEntity>) :
    BaseMultiItemQuickAdapter<TransitStepEntity, BaseViewHolder>(data) {

    /**
     * Format strings; convert fills them with the bus's departure and arrival station through
     * String.format.
     */
    private val inBusLabel = getStringRes(R.string.in_bus)
    private val outBusLabel = getStringRes(R.string.out_bus)
    /**
     * FIFO of badge colors; pollFirst removes the head each time a type 4 row is bound.
     */
    private val colors = LinkedList<Int>()

    /**
     * The same numbers 1 to 4 are the branches in convert, so a new type needs both a layout here
     * and a branch there.
     */
    init {
        addItemType(1, R.layout.item_traffic_transit_start_detail)
        addItemType(2, R.layout.item_traffic_transit_end_detail)
        addItemType(3, R.layout.item_traffic_transit_walk_detail)
        addItemType(4, R.layout.item_traffic_transit_bus_detail)

        initColors()
    }

    /**
     * Appends four colors three times, twelve entries in all; it does not clear the queue, so
     * leftover entries stay ahead of the new ones.
     */
    fun initColors() {
        val yellow = 0xffffc100.toInt()
        val red = 0xff72cfbb.toInt()
        val pink = 0xffb1c5ff.toInt()
        val orange = 0xffff86c9.toInt()
        colors.add(yellow)
        colors.add(red)
        colors.add(pink)
        colors.add(orange)

        colors.add(yellow)
        colors.add(red)
        colors.add(pink)
        colors.add(orange)

        colors.add(yellow)
        colors.add(red)
        colors.add(pink)
        colors.add(orange)
    }

    override fun convert(holder: BaseViewHolder, item: TransitStepEntity) {
        val step = item.data
        when (item.itemType) {
            1, 2 -> {
                holder.setText(R.id.tv_title, step.name)
            }
            3 -> {
                // Types 3 and 4 assume the step data is a TransitStep; any other object throws
                // ClassCastException here.
                val transitStep = step as MassTransitRouteLine.TransitStep
                holder.setText(R.id.tv_desc, transitStep.instructions)
                // TextUtils.isEmpty is true for null and for length 0, so both hide the
                // description instead of leaving a blank gap.
                holder.getView<View>(R.id.tv_desc).visibility =
                    if (TextUtils.isEmpty(transitStep.instructions)) View.GONE else View.VISIBLE
            }
            4 -> {
                val drawable = RoundRectDrawable()
                // Refilling first keeps pollFirst from returning null, which would fail on
                // assignment to the non-null Int.
                if (colors.isEmpty()) initColors()
                val color: Int = colors.pollFirst()
                drawable.paint.color = color
                val tvStartLineName = holder.getView<View>(R.id.tv_start_line_name)
                tvStartLineName.background = drawable

                val tvEndLineName = holder.getView<View>(R.id.tv_end_line_name)
                // One drawable instance backs both badges, so the start and end line names always
                // share a color.
                tvEndLineName.background = drawable
                val transitStep = step as MassTransitRouteLine.TransitStep
                holder.setText(R.id.tv_start_line_name, transitStep.busInfo.name)
                holder.setText(R.id.tv_end_line_name, transitStep.busInfo.name)
                holder.setText(
                    R.id.tv_start_title,
                    String.format(inBusLabel, transitStep.busInfo.departureStation)
                )
                holder.setText(
                    R.id.tv_end_title,
                    String.format(outBusLabel, transitStep.busInfo.arriveStation)
                )
                holder.setText(R.id.tv_desc, transitStep.instructions)
                holder.getView<View>(R.id.tv_desc).visibility =
                    if (TextUtils.isEmpty(transitStep.instructions)) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Adds twelve more colors before the new list is shown.
     */
    override fun setNewInstance(list: MutableList<TransitStepEntity>?) {
        initColors()
        super.setNewInstance(list)
    }
}
