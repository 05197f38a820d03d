/*
 * Binds MallGoods into item_score_mall_goods rows via PictureItemBinding, showing the title, image
 * and a price line with accent-coloured numbers. Unlike the string match against "0" used for the
 * mall list, points are compared as an integer through toIntOrDefault with default 0 when choosing
 * the money-only form. The accent colour is resolved once into a field when the adapter is
 * constructed and reused by every span.
 */
package app.adapter.click;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.bellebex.databinding.PictureItemBinding;

import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.entity.MallGoods;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ScoreMallGoodsAdapter extends BindingQuickAdapter<MallGoods, ViewBinding> {

    /**
     * Resolved once at construction; it is public and non-final, so assigning a new value affects
     * only rows bound afterwards.
     */
    public int accentColor = KotlinExpansionKt.getColor(R.color.colorAccent);

/****************************************************************************************************
 *        *       *       *       * * * * * *    构  造  函  数    * * * * * *       *       *        *
 ****************************************************************************************************/
    public ScoreMallGoodsAdapter() {
        super(R.layout.item_score_mall_goods, null);
    }

/****************************************************************************************************
 *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
 ****************************************************************************************************/

    @Override
    public ViewBinding createBinding(View view) {
        return PictureItemBinding.bind(view);
    }

    @Override
    public void convert(BaseViewHolder holder, MallGoods item) {
        PictureItemBinding itemBinding = (PictureItemBinding) ((BindingViewHolder<?>) holder).binding;
        MallGoods mallGoods = (MallGoods) item;

        itemBinding.txtTitle.setText(mallGoods.getTitle());

        ImageLoadKt.loadImage(itemBinding.imgPicture, mallGoods.getImages());

        SpannableString txtPrice;

        // Examples of the three forms. Points "0" with money "5" gives "5元", coloured 0..1. Points
        // "120" with money "0.00" gives "120积分", coloured 0..3. Points "120" with money "5" gives
        // "120积分+5元", coloured 0..3 and 6..7.
        if (KotlinExpansionKt.toIntOrDefault(mallGoods.getJifen(), 0) == 0) {
            String price = mallGoods.getMoney() + "元";
            txtPrice = new SpannableString(price);
            txtPrice.setSpan(new ForegroundColorSpan(this.accentColor), 0, mallGoods.getMoney().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (KotlinExpansionKt.toDoubleOrDefault(mallGoods.getMoney(), 0.0) == 0) {
            String price = mallGoods.getJifen() + "积分";
            txtPrice = new SpannableString(price);
            txtPrice.setSpan(new ForegroundColorSpan(this.accentColor), 0, mallGoods.getJifen().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String price = mallGoods.getJifen() + "积分+" + mallGoods.getMoney() + "元";
            txtPrice = new SpannableString(price);
            txtPrice.setSpan(new ForegroundColorSpan(this.accentColor), 0, mallGoods.getJifen().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The +3 skips the three characters "积分+" so the second span starts exactly at the
            // money digits.
            txtPrice.setSpan(new ForegroundColorSpan(this.accentColor), mallGoods.getJifen().length() + 3, mallGoods.getJifen().length() + 3 + mallGoods.getMoney().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        itemBinding.txtPrice.setText(txtPrice);
    }
}
