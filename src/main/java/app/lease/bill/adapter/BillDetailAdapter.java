/*
 * Renders the line items of a bill: an icon picked from the item's type id, the type name, the
 * date, the amount, and an arrow plus tip text when the item is marked as an installment.
 * createBinding supplies the InstallmentItemBinding that convert reads back from the holder. Every
 * view whose visibility depends on the item is set in both branches, so a recycled row never keeps
 * the previous item's state.
 */
package app.lease.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.InstallmentItemBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillListInfo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 账单
 */
public final class BillDetailAdapter extends BindingQuickAdapter<BillListInfo, InstallmentItemBinding> {

    /**
     * Uses the item_bill_detail layout and starts with no data; rows are supplied later through
     * the base adapter.
     */
    public BillDetailAdapter() {
        super(R.layout.item_bill_detail, null);
    }

    /**
     * The binding returned here is cast back to InstallmentItemBinding in convert, so the layout
     * must provide every view convert touches, including ivIcon, ivFenqiArrow and tvFenqiTips.
     */
    @Override
    public InstallmentItemBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        InstallmentItemBinding bind = InstallmentItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemBillDetailBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder helper, BillListInfo billListInfo) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) helper;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(billListInfo, "item");
        InstallmentItemBinding installmentItemBinding = (InstallmentItemBinding) bindingViewHolder.binding;
        // Type ids are compared in order and the first match picks the icon. For example, id 15
        // gives icon_bill_cainuan and id 1999 gives icon_bill_fq. Any id not in the chain, such as
        // 7 or 0, falls through to icon_bill_qita.
        installmentItemBinding.ivIcon.setImageResource(

                1 == billListInfo.getTypeId() ? R.drawable.icon_bill_shuifei :
                        2 == billListInfo.getTypeId() ? R.drawable.icon_bill_dianfei :
                                3 == billListInfo.getTypeId() ? R.drawable.icon_bill_ranqifei :
                                        4 == billListInfo.getTypeId() ? R.drawable.icon_bill_default :
                                                5 == billListInfo.getTypeId() ? R.drawable.icon_bill_yajin :
                                                        6 == billListInfo.getTypeId() ? R.drawable.icon_bill_fuwu :
                                                                15 == billListInfo.getTypeId() ? R.drawable.icon_bill_cainuan :
                                                                        10 == billListInfo.getTypeId() ? R.drawable.icon_bill_wuyefei :
                                                                                9 == billListInfo.getTypeId() ? R.drawable.icon_bill_chongzhi :
                                                                                        33 == billListInfo.getTypeId() ? R.drawable.icon_bill_sxf :
                                                                                                1000 == billListInfo.getTypeId() ? R.drawable.icon_bill_qk :
                                                                                                        1999 == billListInfo.getTypeId() ? R.drawable.icon_bill_fq :
                                                                                                                R.drawable.icon_bill_qita


        );
        TextView tvTitle = installmentItemBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(billListInfo.getTypeName());
        TextView tvSubTitle = installmentItemBinding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "binding.tvSubTitle");
        tvSubTitle.setText(billListInfo.getDate());
        TextView tvPrice = installmentItemBinding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        // Amount is shown as "¥ " followed by the item's money value unchanged.
        tvPrice.setText(new StringBuilder("¥ ").append(billListInfo.getMoney()).toString());
        String date = billListInfo.getDate();
        // The subtitle is hidden only when the date is non-null and empty. A null date keeps it
        // visible, and the view shows the empty text that setText(null) leaves.
        if (date != null && date.length() == 0) {
            TextView hiddenSubTitle = installmentItemBinding.tvSubTitle;
            Intrinsics.checkNotNullExpressionValue(hiddenSubTitle, "binding.tvSubTitle");
            hiddenSubTitle.setVisibility(View.GONE);
        } else {
            TextView shownSubTitle = installmentItemBinding.tvSubTitle;
            Intrinsics.checkNotNullExpressionValue(shownSubTitle, "binding.tvSubTitle");
            shownSubTitle.setVisibility(View.VISIBLE);
        }
        // Only the value 1 shows the installment arrow and tips; every other value hides both with
        // GONE, so they take no space in the row.
        if (billListInfo.isFenqi() == 1) {
            ImageView ivFenqiArrow = installmentItemBinding.ivFenqiArrow;
            Intrinsics.checkNotNullExpressionValue(ivFenqiArrow, "binding.ivFenqiArrow");
            ivFenqiArrow.setVisibility(View.VISIBLE);


            TextView tvFenqiTips = installmentItemBinding.tvFenqiTips;
            Intrinsics.checkNotNullExpressionValue(tvFenqiTips, "binding.tvFenqiTips");
            tvFenqiTips.setVisibility(View.VISIBLE);


        } else {
            ImageView ivFenqiArrow = installmentItemBinding.ivFenqiArrow;
            Intrinsics.checkNotNullExpressionValue(ivFenqiArrow, "binding.ivFenqiArrow");
            ivFenqiArrow.setVisibility(View.GONE);


            TextView tvFenqiTips = installmentItemBinding.tvFenqiTips;
            Intrinsics.checkNotNullExpressionValue(tvFenqiTips, "binding.tvFenqiTips");
            tvFenqiTips.setVisibility(View.GONE);

        }
    }
}
