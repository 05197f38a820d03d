/*
 * Shows modou transactions grouped under month headers, using a header row type and a normal row
 * type registered in the constructor. Header rows are bound directly in onBindViewHolder from the
 * item's month. Normal rows go through the base adapter to convert, which fills the image, name,
 * date and signed amount. A PinnedHeaderItemDecoration keyed on the header type keeps the current
 * header pinned at the top while scrolling; it is installed each time the adapter is attached to a
 * RecyclerView.
 */
package app.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.entity.ModouDetail;
import cn.norranix.app.mine.ui.adapter.ModouDetailViewBinding;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import app.mine.binding.ModouDetailItemBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ModouDetailAdapter extends BaseMultiItemQuickAdapter<ModouDetail, BaseViewHolder> implements LoadMoreModule {

    /**
     * Built once per adapter and reused across attaches, so removing and re-adding it works on the
     * same instance.
     */
    public final PinnedHeaderItemDecoration sectionDecoration;
    /**
     * Layout of header rows, registered below under the header item type.
     */
    public final int headerLayoutRes;

    /**
     * Starts with no data. Both addItemType calls must run before any row is created, because the
     * multi-item base adapter picks each row's layout by its item type.
     */
    public ModouDetailAdapter() {
        super(null);
        headerLayoutRes = R.layout.item_modou_header;
        addItemType(SectionEntity.HEADER_TYPE, headerLayoutRes);
        addItemType(SectionEntity.NORMAL_TYPE, R.layout.item_modou_detail_content);
        this.sectionDecoration = new PinnedHeaderItemDecoration.Builder(SectionEntity.HEADER_TYPE).create();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Header rows are bound here rather than in convert. The data index is the adapter position
        // minus one while hasHeaderLayout() returns true.
        if (holder.getItemViewType() == SectionEntity.HEADER_TYPE) {
            //头部UI渲染
            ModouDetail item = getItem(i - (this.hasHeaderLayout() ? 1 : 0));
            Intrinsics.checkNotNullParameter(holder, "helper");
            Intrinsics.checkNotNullParameter(item, "item");
            holder.setText(R.id.tv_head, item.getMonth());
        } else {
            super.onBindViewHolder(holder, i);
        }
    }

    @Override
    protected boolean isFixedViewType(int i) {
        // Adds the header type to the types super.isFixedViewType(i) already accepts.
        return super.isFixedViewType(i) || i == SectionEntity.HEADER_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first keeps a single copy of the decoration when the adapter is attached again
        // to the same RecyclerView. If the decoration is absent, the removal has no effect.
        recyclerView.removeItemDecoration(this.sectionDecoration);
        recyclerView.addItemDecoration(this.sectionDecoration);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i, List list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads this falls back to the full two-argument bind, which also handles
        // header rows.
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
        } else if (holder.getItemViewType() == SectionEntity.HEADER_TYPE) {
            ModouDetail item = this.getItem(i - (this.hasHeaderLayout() ? 1 : 0));
            Intrinsics.checkNotNullParameter(holder, "helper");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(list, "payloads");
        } else {
            super.onBindViewHolder(holder, i, list);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ModouDetail item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The binding is built anew on each bind and is created on its first getValue, then reused
        // for the rest of this call.
        Lazy binding = LazyKt.lazy(new ModouDetailViewBinding(holder.itemView));
        ImageView ivImg = ((ModouDetailItemBinding) binding.getValue()).image;
        Intrinsics.checkNotNullExpressionValue(ivImg, "binding.ivImg");
        ImageLoadKt.loadWellBanner(ivImg, item.getModou_png());
        TextView tvTitle = ((ModouDetailItemBinding) binding.getValue()).title;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(item.getPayName());
        TextView tvTime = ((ModouDetailItemBinding) binding.getValue()).time;
        Intrinsics.checkNotNullExpressionValue(tvTime, "binding.tvTime");
        tvTime.setText(item.getAddDate());
        // The hash checks act as a string switch, and each match is confirmed with equals.
        // "income" shows "+\t" and the amount in the fixed hex color; "expend" shows "-\t" in
        // text_dark_gray. Any other value leaves the amount text and color as they were. Example:
        // an income of 10 shows "+\t10". getFund_flow() must not be null.
        String flow = item.getFund_flow();
        int hashCode = flow.hashCode();
        if (hashCode != -1289163362) {
            if (hashCode == -1184259671 && flow.equals("income")) {
                TextView tvMoney = ((ModouDetailItemBinding) binding.getValue()).money;
                Intrinsics.checkNotNullExpressionValue(tvMoney, "binding.tvMoney");
                tvMoney.setText("+\t" + item.getModou());
                ((ModouDetailItemBinding) binding.getValue()).money.setTextColor(Color.parseColor("#FF5552"));
            }
        } else if (flow.equals("expend")) {
            TextView tvMoney = ((ModouDetailItemBinding) binding.getValue()).money;
            Intrinsics.checkNotNullExpressionValue(tvMoney, "binding.tvMoney");
            tvMoney.setText("-\t" + item.getModou());
            ((ModouDetailItemBinding) binding.getValue()).money.setTextColor(KotlinExpansionKt.getColor(R.color.text_dark_gray));
        }
    }
}
