/*
 * Binds ExchangeHistory records into item_list_jifen_jilu rows through OrderItemBinding.
 * createBinding wraps each inflated row view once. convert then reads that binding back from the
 * BindingViewHolder and fills the title, the date, a status label coloured by status code, an
 * image and a price line. In the price line only the numeric parts are tinted with the accent
 * colour. Implementing LoadMoreModule lets the base adapter library attach its load-more support.
 */
package app.adapter.click;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.bellebex.databinding.OrderItemBinding;

import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.entity.ExchangeHistory;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ExchangeHistoryAdapter extends BindingQuickAdapter<ExchangeHistory, ViewBinding> implements LoadMoreModule {
/****************************************************************************************************
 *        *       *       *       * * * * * *    构  造  函  数    * * * * * *       *       *        *
 ****************************************************************************************************/

    public ExchangeHistoryAdapter() {
        super(R.layout.item_list_jifen_jilu, null);
    }

    /****************************************************************************************************
     *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
     ****************************************************************************************************/

    @Override
    public ViewBinding createBinding(View view) {
        return OrderItemBinding.bind(view);
    }

    @Override
    public void convert(BaseViewHolder helper, ExchangeHistory item) {
        // The holder must be a BindingViewHolder carrying the OrderItemBinding returned by
        // createBinding, and the item must be an ExchangeHistory; anything else fails the cast.
        OrderItemBinding itemBinding = (OrderItemBinding) ((BindingViewHolder<?>) helper).binding;
        ExchangeHistory exchangeHistory = (ExchangeHistory) item;

        // 标题
        itemBinding.txtTitle.setText(exchangeHistory.getTitle());
        itemBinding.txtDate.setText(exchangeHistory.getDate());
        itemBinding.txtStatus.setText(exchangeHistory.getStatusName());

        // Status codes map to colours: 0 is gray, 1 to 3 are green and 4 is red. Any other code
        // leaves the colour untouched, so a recycled row keeps whatever colour the previous item
        // bound to it had.
        switch (exchangeHistory.getStatus()) {
            case 0:
                itemBinding.txtStatus.setTextColor(KotlinExpansionKt.getColor(R.color.text_gray));
                break;
            case 1:
            case 2:
            case 3:
                itemBinding.txtStatus.setTextColor(KotlinExpansionKt.getColor(R.color.status_green));
                break;
            case 4:
                itemBinding.txtStatus.setTextColor(KotlinExpansionKt.getColor(R.color.status_red));
                break;
        }

        ImageLoadKt.loadImage(itemBinding.ivImg, exchangeHistory.getImages());
        SpannableString priceText;

        if ("0".equals(exchangeHistory.getJifen())) {
            String price = exchangeHistory.getMoney() + "元";
            priceText = new SpannableString(price);
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    0,
                    exchangeHistory.getMoney().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (KotlinExpansionKt.toDoubleOrDefault(exchangeHistory.getMoney(), 0.0) == 0) {
            String price = exchangeHistory.getJifen() + "积分";
            priceText = new SpannableString(price);
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    0,
                    exchangeHistory.getJifen().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String price = exchangeHistory.getJifen() + "积分+" + exchangeHistory.getMoney() + "元";
            priceText = new SpannableString(price);
            // The second span starts at points length + 3 to skip the three characters "积分+". For
            // points "300" and money "12.5" the text is "300积分+12.5元", so the spans are 0..3 and
            // 6..10, leaving "积分+" and "元" uncoloured.
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    0,
                    exchangeHistory.getJifen().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 金额部分同样着色
            priceText.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)),
                    exchangeHistory.getJifen().length() + 3,
                    exchangeHistory.getJifen().length() + 3 + exchangeHistory.getMoney().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 设置文本
        itemBinding.txtPrice.setText(priceText);

    }
}
