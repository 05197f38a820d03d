package app.house.adapter2

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.house.binding.ItemHouseListBinding
import cn.norranix.app.house.R
import cn.norranix.app.house.service.entity.HouseList

/**
 * 通勤路线的item
 */
class TrafficListAdapter : TaggedHouseListAdapter(R.layout.item_traffic_list) {

	override fun convert(holder: BaseViewHolder, item: HouseList) {
		super.convert(holder, item)
		// Both this label and include_top forward to the item child click listener with the clicked view, so the listener
		// can tell them apart.
		holder.setText(R.id.tv_commuting, item.tongqin_juliInfo)
			.getView<View>(R.id.tv_commuting)
			.setOnClickListener { view ->
				val position = holder.adapterPosition
				getOnItemChildClickListener()?.onItemChildClick(this, view, position)
			}

		holder.getView<View>(R.id.include_top)
			.setOnClickListener { view ->
				val position = holder.adapterPosition
				getOnItemChildClickListener()?.onItemChildClick(this, view, position)
			}
	}


}
