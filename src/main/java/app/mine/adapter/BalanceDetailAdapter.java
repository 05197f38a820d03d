/*
 * Binds balance-detail rows for a paged list. Each row shows its month label, week, date, amount
 * and description, plus an icon chosen from the item's type code. The month label and its divider
 * appear only on the first row of each month. That row is found by scanning the adapter's current
 * data from index 0 on every bind.
 */
package app.mine.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.entity.BalanceDetail;

import app.mine.binding.BillItemBinding;
import app.adapter.choice.BindingQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BalanceDetailAdapter extends BindingQuickAdapter<BalanceDetail, BillItemBinding> implements LoadMoreModule {

    /**
     * Starts with no list of its own; rows come from the data the base adapter is later given.
     */
    public BalanceDetailAdapter() {
        super(R.layout.item_balance_detail, null);
    }

    @Override
    public BillItemBinding createBinding(View view) {
        BillItemBinding binding = BillItemBinding.bind(view);
        // Throws NullPointerException if the generated bind call ever returns null, so a layout
        // mismatch fails at once.
        Intrinsics.checkNotNullExpressionValue(binding, "ItemBalanceDetailBinding.bind(view)");
        return binding;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetail item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        //设置月份  如 12月
        helper.setText(R.id.txt_month, item.getMonth() + "月");
        //需要判断是否要显示月份
        int position = helper.getLayoutPosition();
        // The scan stops at the first index whose month equals this row's month, so
        // lastMonthPosition ends up as the earliest row of that month, or -1 if none matches.
        // Example: months [12, 12, 11] give 0 for rows 0 and 1, and 2 for row 2.
        String month = item.getMonth();
        int lastMonthPosition = -1;
        int size = getData().size();
        int i = 0;
        while (i < size) {
            if (Intrinsics.areEqual(getData().get(i).getMonth(), month)) {
                lastMonthPosition = i;
                break;
            } else {
                i++;
            }
        }
        // Only the month's first row shows the label and divider. Every other row hides both,
        // which also clears them from a recycled view that showed them before.
        if (position == lastMonthPosition) {
            helper.getView(R.id.txt_month).setVisibility(View.VISIBLE);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.txt_month).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_week, item.getWeek());
        helper.setText(R.id.txt_date, item.getDate());
        helper.setText(R.id.txt_money, item.getMoney());
        helper.setText(R.id.txt_info, item.getAbout());
        // Codes "1" to "9" each map to their own icon, and any other code gets the fallback icon.
        // getType() must not be null, or equals throws.
        if (item.getType().equals("1")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_shuifei);
        } else if (item.getType().equals("2")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_dianfei);
        } else if (item.getType().equals("3")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_ranqifei);
        } else if (item.getType().equals("4")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_default);
        } else if (item.getType().equals("5")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_yajin);
        } else if (item.getType().equals("6")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_fuwu);
        } else if (item.getType().equals("7")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_cainuan);
        } else if (item.getType().equals("8")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_wuyefei);
        } else if (item.getType().equals("9")) {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_chongzhi);
        } else {
            helper.setImageResource(R.id.img_pic, R.drawable.icon_bill_qita);
        }
    }
}
