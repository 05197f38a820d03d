/*
 * Binds HouseList items into item_home_house rows. Each row gets an image, a title and a price
 * line in the accent colour, built from mixed-size spans, and the iv_tejia view is shown or hidden
 * from the item's tejia value. BaseQuickAdapter calls convert for each row being bound.
 */
package app.house.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ProductItemBinding;

import cn.norranix.app.common.R;
import cn.norranix.app.common.ui.adapter.HomeHouseConvertBinding;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeHouseAdapter extends BaseQuickAdapter {

  public HomeHouseAdapter() {
    super(R.layout.item_home_house, null);
  }

  /**
   * Looked up once when the adapter is created and reused for every row.
   */
  public int accentColor = KotlinExpansionKt.getColor(R.color.colorAccent);

  @Override
  public void convert(BaseViewHolder holder, Object item) {
    // The item must be a HouseList. Any other type throws ClassCastException before the null
    // checks below run.
    HouseList data = (HouseList) item;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(data, "item");
    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
    // A new lazy holder is made on each convert call. Within that call every getValue() returns
    // the same ProductItemBinding, so the view lookups happen once per bind.
    Lazy viewBinding$delegate = LazyKt.lazy(new HomeHouseConvertBinding(itemView));
    ProductItemBinding viewBinding = ((ProductItemBinding) viewBinding$delegate.getValue());
    ImageView ivImg = viewBinding.ivImg;
    Intrinsics.checkNotNullExpressionValue(ivImg, "viewBinding.ivImg");
    ImageLoadKt.loadImage(ivImg, data.getDaibiaotu());
    viewBinding = ((ProductItemBinding) viewBinding$delegate.getValue());
    TextView tvTitle = viewBinding.tvTitle;
    Intrinsics.checkNotNullExpressionValue(tvTitle, "viewBinding.tvTitle");
    tvTitle.setText(data.getBiaoti());
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    // Size 12 is used for both the currency prefix and the trailing unit string, so only the
    // amount stands out.
    int i = 12;
    // Example: getZujin() "1500" gives "¥ " at 12sp, "1500" at 15sp, then the yuan_month_2
    // string at 12sp.
    spannableStringBuilder.append("¥ ", new AbsoluteSizeSpan(KotlinExpansionKt.spToPx(Integer.valueOf(i))), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableStringBuilder.append(data.getZujin(),
        new AbsoluteSizeSpan(KotlinExpansionKt.spToPx(Integer.valueOf(15))), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableStringBuilder.append(KotlinExpansionKt.getStringRes(R.string.yuan_month_2),
        new AbsoluteSizeSpan(KotlinExpansionKt.spToPx(Integer.valueOf(i))), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    TextView tvSubTitle = ((ProductItemBinding) viewBinding$delegate.getValue()).tvSubTitle;
    Intrinsics.checkNotNullExpressionValue(tvSubTitle, "viewBinding.tvSubTitle");
    tvSubTitle.setText(spannableStringBuilder);
    viewBinding = ((ProductItemBinding) viewBinding$delegate.getValue());
    // The colour applies to the whole subtitle, including the smaller spans.
    viewBinding.tvSubTitle.setTextColor(accentColor);
    Integer tejiaType = data.getTejia_lx();
    // The iv_tejia view is hidden only when getTejia_lx() is exactly 0. A null or any other value
    // shows it.
    holder.setGone(R.id.iv_tejia, tejiaType != null && tejiaType.intValue() == 0);
  }
}
