/*
 * Shows the same name/value rows as its parent but tints the value text with the accent color.
 */
package app.lease.bill.adapter;

import android.view.ViewGroup;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class NameValueColorAdapter extends NameValueAdapter {


    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The base creation logic calls onCreateDefViewHolder for item rows, where the color is applied once.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent,viewType);
        // The color is set once when the holder is created, not in convert. Nothing in the binding
        // changes it, so recycled rows keep the tint.
        holder.setTextColor(R.id.tv_content, KotlinExpansionKt.getColor(R.color.colorAccent));
        return holder;
    }

}
