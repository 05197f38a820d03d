/*
 * Binds house listings (HouseList) into rows that show a title, an area and floor line, rent,
 * move-in text, badges, distance, a cover image, a house-type tag and a nested list of tag
 * strings. createBinding builds each row's nested HouseTagAdapter once, and bindHouseItem, reached
 * through convert, finds it again and replaces its data for the current house. The adapter
 * supports load-more paging through LoadMoreModule and shows an empty-state layout once it is
 * attached to a RecyclerView.
 */
package app.house.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ItemHouseListBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public class TaggedHouseListAdapter extends BindingQuickAdapter<HouseList, ItemHouseListBinding> implements LoadMoreModule {
    /**
     * Unit appended after the floor numbers, resolved once at construction.
     */
    public final String unitSuffix = KotlinExpansionKt.getStringRes(R.string.ceng);

    /**
     * Applied to both the price number and its unit text on every bind.
     */
    public int priceColor = KotlinExpansionKt.getColor(R.color.colorAccent);

    // Default-arguments constructor: bit 0 of the mask selects the default layout
    public TaggedHouseListAdapter(int layoutResId, int defaultMask) {
        this((defaultMask & 1) != 0 ? R.layout.item_house_list : layoutResId);
    }

    @Override
    public ItemHouseListBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemHouseListBinding bind = ItemHouseListBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseListBinding.bind(view)");
        RecyclerView rvTag = bind.rvTag;
        Intrinsics.checkNotNullExpressionValue(rvTag, "binding.rvTag");
        // The nested tag adapter is made once per row view, not per bind, so recycled rows reuse
        // it and only its data changes.
        rvTag.setAdapter(new HouseTagAdapter());
        return bind;
    }

    public void bindHouseItem(@NotNull BindingViewHolder<ItemHouseListBinding> holder, @NotNull HouseList item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemHouseListBinding binding = holder.binding;
        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(item.getBiaoti());
        // The area prefix is dropped when getMianji() is empty; e.g. area "30" on floor 5 of 12
        // gives "30㎡\t|\t5/12" followed by unitSuffix.
        String areaAndLocation = (item.getMianji().length() > 0 ? item.getMianji() + "㎡\t|\t" : "") + item.getLouceng() + '/' + item.getLougao() + unitSuffix;
        TextView tvDesc = binding.tvDesc;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
        tvDesc.setText(areaAndLocation);

        TextView tvPrice = binding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        tvPrice.setText(item.getZujin());
        binding.tvPrice.setTextColor(priceColor);
        binding.priceYuanText.setTextColor(priceColor);
        TextView tvInTime = binding.tvInTime;
        Intrinsics.checkNotNullExpressionValue(tvInTime, "binding.tvInTime");
        tvInTime.setText(item.getYushou());
        View ivTejia = binding.ivTejia;
        Intrinsics.checkNotNullExpressionValue(ivTejia, "binding.ivTejia");
        // The badge is hidden only when getTejia_lx() is 0; null or any other value shows it.
        ivTejia.setVisibility(
                item.getTejia_lx() == null || item.getTejia_lx() != 0 ? View.VISIBLE : View.GONE);
        TextView tvInTimeTag = binding.tvInTime;
        Intrinsics.checkNotNullExpressionValue(tvInTimeTag, "binding.tvInTime");
        // The move-in text and its icon both hide when getYushou() is empty, so the two always
        // share the same visibility.
        tvInTimeTag.setVisibility(
                item.getYushou().length() > 0 ? View.VISIBLE : View.GONE);
        View ivYuzu = binding.ivYuzu;
        Intrinsics.checkNotNullExpressionValue(ivYuzu, "binding.ivYuzu");
        ivYuzu.setVisibility(
                item.getYushou().length() > 0 ? View.VISIBLE : View.GONE);

        TextView tvAddr = binding.tvAddr;
        Intrinsics.checkNotNullExpressionValue(tvAddr, "binding.tvAddr");
        tvAddr.setText(item.getJuliInfo());

        ImageView localImageView = binding.ivImg;
        Intrinsics.checkNotNullExpressionValue(localImageView, "binding.ivImg");

        ImageLoadKt.loadImage(localImageView, item.getDaibiaotu());

        // House types other than 0, 1 and 4 clear locationImage, so a recycled row shows no
        // stale tag.
        switch (item.getHouse_type()) {
            case 0:
                binding.locationImage.setImageResource(R.drawable.ic_tag_he);
                break;
            case 1:
                binding.locationImage.setImageResource(R.drawable.ic_tag_zheng);
                break;
            case 4:
                binding.locationImage.setImageResource(R.drawable.ic_tag_chuang);
                break;
            default:
                binding.locationImage.setImageDrawable(null);
                break;
        }
        RecyclerView rvTag = binding.rvTag;
        Intrinsics.checkNotNullExpressionValue(rvTag, "binding.rvTag");
        // If the nested list holds no HouseTagAdapter, the tags are left untouched and no
        // exception is thrown.
        RecyclerView.Adapter adapter = rvTag.getAdapter();
        if (!(adapter instanceof HouseTagAdapter)) {
            adapter = null;
        }
        BaseQuickAdapter baseQuickAdapter = (HouseTagAdapter) adapter;
        if (baseQuickAdapter != null) {
            // setNewInstance replaces the whole tag list, so tags from a house bound earlier to
            // this recycled row do not remain.
            baseQuickAdapter.setNewInstance(item.getBiaoqian());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, HouseList item) {
        // The cast assumes the holder carries the ItemHouseListBinding made by createBinding.
        bindHouseItem((BindingViewHolder<ItemHouseListBinding>) holder, item);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // The empty-state layout is set after the superclass handles the attach, and again on
        // every later attach.
        setEmptyView(R.layout.item_apartment_list_empty);
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        BindingViewHolder viewHolder = (BindingViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // No per-holder setup is done here beyond the null checks.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * Passes null as the initial data, so the list starts empty until data is supplied through the
     * superclass.
     */
    public TaggedHouseListAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
