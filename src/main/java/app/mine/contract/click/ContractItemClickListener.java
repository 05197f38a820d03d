/*
 * Handles taps on the contract's person list. It reads the contract data already loaded in the
 * activity's view model and opens the "mine/contract/person" route with a person passed along.
 * Position 0 passes getZuZhuRen() and every other position passes getHeZuRen(). When no contract
 * data is loaded, the tap does nothing.
 */
package app.mine.contract.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.entity.MyContract;
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ContractItemClickListener implements OnItemClickListener {

    /**
     * Its view model is read on each tap, so the latest loaded contract is always used.
     */
    public final MyContractActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        MyContract contract = activity.getViewModel().getContractInfo().getData();
        if (contract != null) {
            UtilsKt.findNavigator(activity).withPath("mine/contract/person").putTransmitData(position == 0 ? contract.getZuZhuRen() : contract.getHeZuRen())
                    .navigate(null);
        }
    }

    public ContractItemClickListener(MyContractActivity activity) {
        this.activity = activity;
    }
}
