package app.mine.contract.click;

import android.view.View;

import b0.r.b.Intrinsics;

import cn.norranix.app.mine.entity.MyContract;
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import k.a.a.a.a.h.c;

/**
 * Opens the person page for the contract row that was tapped.
 */
public final class ContractItemClickListener implements c {

    public final MyContractActivity activity;

    @Override
    public final void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.e(adapter, "<anonymous parameter 0>");
        Intrinsics.e(view, "<anonymous parameter 1>");
        // Reads the contract already loaded into the view model; when it is null nothing is loaded
        // yet, so the tap does nothing.
        MyContract contract = MyContractActivity.getViewModel(activity).contractLiveData.getData();
        if (contract != null) {
            // Row 0 passes getZuZhuRen(); every other row passes getHeZuRen().
            UtilsKt.findNavigator(activity).build("mine/contract/person").withArgument(position == 0 ? contract.getZuZhuRen() : contract.getHeZuRen())
                    .navigate(null);
        }
    }

    public ContractItemClickListener(MyContractActivity activity) {
        this.activity = activity;
    }
}
