/*
 * Binds change-rent room rows in a single-choice list that reuses the reservation-list item
 * layout. When a holder is created, onItemViewHolderCreated shows the radio button, moves the row
 * to start after it and hides the bottom area. On every bind, convertItem then fills the text,
 * image, status colour and click listeners. Both methods read the RoomItemBinding through the same
 * view-tag cache, so the reflective bind runs once per item view.
 */
package cn.norranix.app.lease.ui.adapter

import cn.norranix.coresdk.baseui.util.loadImage
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.choice.SingleChoiceAdapter
import app.nav.ReflectUtils
import app.lease.databinding.RoomItemBinding
import app.lease.bill.adapter.ChangeRentRoomClickListener
import app.lease.bill.adapter.ChangeRentRoomItemClickListener
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.ChangeRentRoomList
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChangeRentRoomAdapter: SingleChoiceAdapter<Any>(R.layout.item_reservation_list, null){

    /**
     * These strings and colours are resolved once, when the adapter is built, and are shared by
     * every row instead of being looked up on each bind.
     */
    private val floorUnit = getStringRes(R.string.ceng)
    private val orientationLabel = getStringRes(R.string.oriented)
    private val priceUnit = getStringRes(R.string.yuan_month)
    private val accentColor = getColor(R.color.colorAccent)
    private val lightGrayColor = getColor(R.color.text_light_gray)

    override fun convertItem(holder: BaseViewHolder, item: Any, position: Int) {
        // Every item must be a ChangeRentRoomList, because this cast throws ClassCastException for
        // any other type even though the adapter is typed with Any.
        val currentItem = item as ChangeRentRoomList

        val view = holder.itemView
        // Reuse the binding cached in the view's tag, otherwise bind it once and cache it
        val binding by lazy {
            val tag = view.getTag(cn.norranix.coresdk.baseui.R.id.view_binding)
            if (tag is RoomItemBinding) {
                return@lazy tag
            }

            // Calls RoomItemBinding's static bind(View) reflectively with a null receiver; the
            // lazy block runs only on the first use of binding, at the first text assignment
            // below.
            ReflectUtils.invokeMethod(RoomItemBinding::class.java, null, "bind", arrayOf(View::class.java), arrayOf(view))
                .let {
                    it as RoomItemBinding
                    view.setTag(cn.norranix.coresdk.baseui.R.id.view_binding, it)
                    it
                }

        }

        binding.tvReservTime.text = currentItem.add_time
        binding.tvReservStatus.text = currentItem.status_name

        // Status "2" shows in light gray, and every other value, null included, uses the accent
        // colour.
        if (currentItem.status == "2") {
            binding.tvReservStatus.setTextColor(lightGrayColor)
        } else {
            binding.tvReservStatus.setTextColor(accentColor)
        }
        binding.ivIcon.loadImage(currentItem.liebiaopic)
        binding.tvRoomTitle.text = currentItem.yuyuefangjian

        // For floor 3, floors 12 and mianji 45 this reads "3/12" plus floorUnit, two tabs, "45㎡",
        // two tabs, then orientationLabel followed by chaoxiang.
        binding.tvRoomDesc.text = StringBuilder()
            .append(currentItem.floor).append("/").append(currentItem.floors).append(floorUnit)
            .append("\t\t").append(currentItem.mianji).append("㎡").append("\t\t")
            .append(orientationLabel).append(currentItem.chaoxiang)
            .toString()

        // For price 2000 the text is "¥2000" followed by priceUnit.
        binding.tvRoomPrice.text = StringBuilder("¥").append(currentItem.price).append(priceUnit)
            .toString()

        // New listeners are built on every bind with this adapter and the current holder,
        // replacing any listener left from an earlier holder of a recycled view.
        binding.llApartmentDesc.setOnClickListener(ChangeRentRoomClickListener(this, holder))
        binding.ivIcon.setOnClickListener(ChangeRentRoomItemClickListener(this, holder))
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onItemViewHolderCreated(viewHolder, position)
        val view = viewHolder.itemView
        val binding by lazy {
            val tag = view.getTag(cn.norranix.coresdk.baseui.R.id.view_binding)
            if (tag is RoomItemBinding) {
                return@lazy tag
            }

            return@lazy ReflectUtils.invokeMethod(RoomItemBinding::class.java, null, "bind", arrayOf(View::class.java), arrayOf(view))
                .let {
                    it as RoomItemBinding
                    view.setTag(cn.norranix.coresdk.baseui.R.id.view_binding, it)
                    it
                }
        }
        binding.ivRadio.visibility = View.VISIBLE

        // Place the row after the radio button, using its right margin as the start margin
        binding.llRoot.apply {
            (layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    startToEnd = R.id.iv_radio
                    // -1 is ConstraintLayout's UNSET value; it clears the parent-start constraint
                    // so only the startToEnd link to the radio button places the row.
                    startToStart = -1
                    marginStart = (binding.ivRadio.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
                }
                .let { layoutParams = it }
        }

        binding.llBottom.visibility = View.GONE
    }
}
