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

import app.mine.binding.MoneyItemBinding2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Modou history list that mixes month header rows (type -99) with detail rows (type -100). A
 * section decoration keyed on -99 draws the headers.
 */
public final class ModouDetailAdapter extends BaseMultiItemQuickAdapter<ModouDetail, BaseViewHolder> implements LoadMoreModule {

    public final PinnedHeaderItemDecoration sectionDecoration;
    public final int headerLayoutRes;

    public ModouDetailAdapter() {
        super(null);
        headerLayoutRes = R.layout.item_modou_header;
        int contentLayoutRes = R.layout.item_modou_detail_content;
        // -99 is the month header item type, -100 the content item type
        addItemType(-99, headerLayoutRes);
        addItemType(-100, contentLayoutRes);
        // The decoration is told which view type starts a section, so this value must stay equal
        // to the header type registered above.
        PinnedHeaderItemDecoration.Builder sectionDecorationConfig = new PinnedHeaderItemDecoration.Builder(-99);
        this.sectionDecoration = sectionDecorationConfig.create();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        BaseViewHolder holder = baseViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Header rows are bound here rather than in e(). The data index is the adapter position
        // minus one while m() returns true.
        if (holder.getItemViewType() == -99) {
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
        // Adds the header type -99 to the types super.n(i) already accepts.
        return super.isFixedViewType(i) || i == -99;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first stops repeated attaches from stacking the same decoration twice. Removing
        // one that is not present has no effect.
        recyclerView.removeItemDecoration(this.sectionDecoration);
        recyclerView.addItemDecoration(this.sectionDecoration);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i, List list) {
        BaseViewHolder holder = baseViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full bind. Header rows with payloads are left unchanged,
        // and other rows go to the parent's partial bind.
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
        } else if (holder.getItemViewType() == -99) {
            ModouDetail item = this.getItem(i - (this.hasHeaderLayout() ? 1 : 0));
            Intrinsics.checkNotNullParameter(holder, "helper");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(list, "payloads");
        } else {
            super.onBindViewHolder(holder, i, list);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ModouDetail modouDetail) {
        BaseViewHolder holder = baseViewHolder;
        ModouDetail item = modouDetail;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The view binding is created lazily from the row's item view on each bind.
        Lazy binding = LazyKt.lazy(new ModouDetailViewBinding(holder.itemView));
        ImageView imageView = ((MoneyItemBinding2) binding.getValue()).image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImg");
        ImageLoadKt.loadWellBanner(imageView, item.getModou_png());
        TextView textView = ((MoneyItemBinding2) binding.getValue()).title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(item.getPayName());
        TextView textView2 = ((MoneyItemBinding2) binding.getValue()).time;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTime");
        textView2.setText(item.getAddDate());
        String flow = item.getFund_flow();
        // This is a string switch on the fund flow: the hash picks the branch and equals confirms
        // it. "income" shows "+\t" before the amount and "expend" shows "-\t" in text_dark_gray.
        // Any other value leaves the money text and color untouched.
        int hashCode = flow.hashCode();
        if (hashCode != -1289163362) {
            if (hashCode == -1184259671 && flow.equals("income")) {
                TextView textView3 = ((MoneyItemBinding2) binding.getValue()).money;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMoney");
                textView3.setText("+\t" + item.getModou());
                ((MoneyItemBinding2) binding.getValue()).money.setTextColor(Color.parseColor("#FF5552"));
            }
        } else if (flow.equals("expend")) {
            TextView textView4 = ((MoneyItemBinding2) binding.getValue()).money;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvMoney");
            textView4.setText("-\t" + item.getModou());
            ((MoneyItemBinding2) binding.getValue()).money.setTextColor(KotlinExpansionKt.getColor(R.color.text_dark_gray));
        }
    }
}
