/*
 * Binds HomeList entries into item_home_house rows via ProductItemBinding. createBinding delegates
 * to bindView, which restyles the title and subtitle once for each inflated view. convert casts
 * the holder and item and hands them to bindHouse, which fills in the image, title and date. The
 * class extends BindingQuickAdapter as a raw type, so the item type is checked only by the cast in
 * convert.
 */
package app.adapter.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.binding.ProductItemBinding;

import cn.norranix.app.common.entity.HomeList;
import cn.norranix.app.bellebex.R;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class HomeHouseAdapter extends BindingQuickAdapter {

    public HomeHouseAdapter() {
        super(R.layout.item_home_house, null);
    }

    /****************************************************************************************************
     *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
     ****************************************************************************************************/

    @Override
    public ViewBinding createBinding(View view) {
        return bindView(view);
    }

    public void bindHouse(@NotNull BindingViewHolder<ProductItemBinding> holder, @NotNull HomeList item) {
        ProductItemBinding itemBinding = holder.binding;
        ImageView ivImg = itemBinding.ivImg;
        // The picture is used only when it is non-null and non-empty. Otherwise getDaiBiaoTu is
        // loaded, so an empty picture string falls back instead of loading nothing.
        CharSequence displayImg = item.getPicture();
        // 有图片时优先使用，否则用代表图
        ImageLoadKt.loadImage(ivImg, displayImg != null && displayImg.length() > 0 ? item.getPicture() : item.getDaiBiaoTu());
        TextView titleTextView = itemBinding.tvTitle;
        titleTextView.setText(item.getTitle());
        // The subtitle slot shows the item's date, styled by bindView as 13sp light gray text.
        itemBinding.tvSubTitle.setText(item.getDate());
    }

    @NotNull
    public ProductItemBinding bindView(@NotNull View view) {
        ProductItemBinding binding = ProductItemBinding.bind(view);
        // These sizes and colours are the same for every row, so they are applied once when the
        // binding is created rather than on each bind in bindHouse.
        binding.tvTitle.setTextSize(13f);
        binding.tvSubTitle.setTextSize(13f);
        binding.tvSubTitle.setTextColor(KotlinExpansionKt.getColor(R.color.text_light_gray));
        return binding;

    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Raw cast: the holder must be a BindingViewHolder holding a ProductItemBinding, and
        // the item must be a HomeList.
        bindHouse((BindingViewHolder) holder, (HomeList) item);
    }
}
