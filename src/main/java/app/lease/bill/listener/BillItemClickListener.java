/*
 * Handles a tap on a row of the bill list in MyBillActivity. It reads the tapped BillList from the
 * activity's page loader, copies its yue onto the current User held by GlobalViewModel, and tells
 * observers of the user LiveData that it changed. It then opens a screen chosen by the bill's
 * pay_status: statuses 0 and 1 open separate routes that carry both the lease contract and the
 * bill, and 2 opens a route carrying only the bill.
 */
package app.lease.bill.listener;

import android.view.View;

import cn.norranix.coresdk.baseui.util.LiveDataBindKt;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.common.viewmodel.GlobalViewModel;
import cn.norranix.app.lease.entity.BillList;
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * 账单列表条目点击事件
 */
public final class BillItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final MyBillActivity activity;

    public BillItemClickListener(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
        // The position indexes the page loader's data, not the adapter passed in, so both must
        // list bills in the same order.
        final BillList billList = activity.getPageLoader().getData().get(position);
        User user = ((GlobalViewModel) activity.getLazyHolder().getValue()).getUserLiveData().getValue();
        if (user != null) {
            user.setYue(billList.getYue());
        }
        //更新用户余额
        LiveDataBindKt.notifyChange(((GlobalViewModel) activity.getLazyHolder().getValue()).getUserLiveData());
        switch (billList.getPay_status()) {
            case 0:
                UtilsKt.findNavigator(activity).withPath("lease/bill/unpay").putArg("user_lease", activity.getLeaseContract())
                        .putArg("bill_list", billList).navigate(null);
                break;
            case 1:
                UtilsKt.findNavigator(activity).withPath("lease/bill/bepaid").putArg("user_lease", activity.getLeaseContract())
                        .putArg("bill_list", billList).navigate(null);
                break;
            case 2:
                UtilsKt.findNavigator(activity).withPath("lease/bill/paid").putTransmitData(billList).navigate(null);
                break;
            // Any other pay_status, such as 3, leaves the screen where it is after the user
            // update.
            default:
                break;
        }
    }
}
