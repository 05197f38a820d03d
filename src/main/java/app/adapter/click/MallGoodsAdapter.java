/*
 * Binds MallGoods into item_list_jifen_shangpin rows through RankItemBinding. createBinding hides
 * txtMingci once for each row view. convert fills the title, a price line mixing points and money,
 * the getDuihuanStr text, and a rounded thumbnail loaded by Glide. The price line picks one of
 * three forms: money only when the points string is "0", points only when money converts to zero,
 * otherwise both.
 */
package app.adapter.click;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.bellebex.databinding.RankItemBinding;
import app.nav.ReflectUtils;

import cn.norranix.app.common.const_.CommonRequestUrlConst;
import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.entity.MallGoods;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class MallGoodsAdapter extends BindingQuickAdapter<MallGoods, ViewBinding> implements LoadMoreModule {
/****************************************************************************************************
 *        *       *       *       * * * * * *    构  造  函  数    * * * * * *       *       *        *
 ****************************************************************************************************/

    public MallGoodsAdapter() {
        super(R.layout.item_list_jifen_shangpin, null);
    }

    /****************************************************************************************************
     *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
     ****************************************************************************************************/

    @Override
    public ViewBinding createBinding(View view) {
        RankItemBinding jifenBinding = RankItemBinding.bind(view);
        View tvJifen = jifenBinding.txtMingci;
        // Hidden here rather than in convert because convert never touches txtMingci, so the view
        // stays gone for the life of each recycled row.
        tvJifen.setVisibility(View.GONE);
        return jifenBinding;
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoods item) {
        // The holder must carry the RankItemBinding from createBinding and the item must be a
        // MallGoods; otherwise the cast throws.
        RankItemBinding jifenBinding = (RankItemBinding) ((BindingViewHolder<?>) helper).binding;
        MallGoods mallGoods = (MallGoods) item;
        // 标题
        jifenBinding.txtTitle.setText(mallGoods.getTitle());

        SpannableString priceText;

        // The points test is an exact string match against "0". Money is compared by value, so
        // "0.00" also counts as zero.
        if ("0".equals(mallGoods.getJifen())) {
            String price = mallGoods.getMoney() + "元";
            priceText = new SpannableString(price);
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    0,
                    mallGoods.getMoney().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (KotlinExpansionKt.toDoubleOrDefault(mallGoods.getMoney(), 0.0) == 0) {
            String price = mallGoods.getJifen() + "积分";
            priceText = new SpannableString(price);
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    0,
                    mallGoods.getJifen().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Span offsets are computed from the same getter strings used to build the text. For
            // points "50" and money "9.9" the text is "50积分+9.9元", and the two coloured ranges are
            // 0..2 and 5..8; the +3 skips "积分+".
            String price = mallGoods.getJifen() + "积分+" + mallGoods.getMoney() + "元";
            priceText = new SpannableString(price);
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    0,
                    mallGoods.getJifen().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 金额部分同样着色
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    mallGoods.getJifen().length() + 3,
                    mallGoods.getJifen().length() + 3 + mallGoods.getMoney().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 设置文本
        jifenBinding.txtPrice.setText(priceText);
        // The thumbnail URL is plain concatenation of the image infix, "200x200" and the image
        // path with no separator added, so any slashes must come from those two strings. Corners
        // are rounded by 5 dp converted through ReflectUtils.dp2px, and img_default shows until
        // the load finishes.
        jifenBinding.txtNum.setText(mallGoods.getDuihuanStr());

        // 加载 200x200 的圆角缩略图
        Glide.with(jifenBinding.ivImg)
                .load(CommonRequestUrlConst.INSTANCE.getImageUrlZipInfix() + "200x200" + mallGoods.getImages())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedCorners(ReflectUtils.dp2px(5F)))
                        .placeholder(R.drawable.img_default))
                .into(jifenBinding.ivImg);
    }
}
