/*
 * Shows a list of NameValue pairs as rows of the given layout, writing each pair's name into
 * tv_title and its val into tv_content.
 */
package app.lease.bill.listener;

import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.ui.activity.bill.PaidBillActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 订单信息适配器
 */
public final class NameValueAdapter extends BaseQuickAdapter<NameValue, BaseViewHolder> {
    public NameValueAdapter(PaidBillActivity paidBillActivity, int workOrderItem, List<NameValue> billOrderInfo) {
        // BaseQuickAdapter inflates the layout id for each row, and the list becomes its data.
        super(workOrderItem, billOrderInfo);
    }

    @Override
    public void convert(BaseViewHolder helper, NameValue nameValue) {
        helper.setText(R.id.tv_title, nameValue.getName());
        helper.setText(R.id.tv_content, nameValue.getVal());
    }
}
