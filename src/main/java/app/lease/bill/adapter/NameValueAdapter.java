/*
 * Shows name/value pairs in item_sign_pair rows, with the name in tv_title and the value in
 * tv_content. The adapter starts with no data.
 */
package app.lease.bill.adapter;

import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.lease.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class NameValueAdapter extends BaseQuickAdapter<NameValue, BaseViewHolder> {

    public NameValueAdapter() {
        super(R.layout.item_sign_pair,null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder,@NotNull NameValue item) {
        holder.setText(R.id.tv_title,item.getName());
        holder.setText(R.id.tv_content,item.getVal());
    }

}
