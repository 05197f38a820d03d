/*
 * Shows each tag string of a house in the tv_content view of a small tag row;
 * TaggedHouseListAdapter installs one of these per list row and swaps its data on each bind.
 */
package app.house.adapter2;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HouseTagAdapter extends BaseQuickAdapter {
    public HouseTagAdapter() {
        super(R.layout.item_house_list_tag, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        String tag = (String) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(tag, "item");
        holder.setText(R.id.tv_content, tag);
    }
}
