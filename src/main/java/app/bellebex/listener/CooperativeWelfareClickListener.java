/*
 * Handles item taps in CooperativeWelfareActivity's list by opening the tapped entry's URL through
 * the common navigateToUrl helper. The index is resolved against the activity's own adapter data,
 * not the adapter argument, so both must refer to the same list.
 */
package app.bellebex.listener;

import android.view.View;

import cn.norranix.app.common.entity.Shareable;
import cn.norranix.app.common.util.CommonKt;
import cn.norranix.coresdk.router.UtilsKt;
import cn.norranix.app.bellebex.ui.activity.CooperativeWelfareActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class CooperativeWelfareClickListener implements OnItemClickListener {

    public final CooperativeWelfareActivity activity;

    public CooperativeWelfareClickListener(@NotNull CooperativeWelfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        // Passes the URL with the activity's navigator and a new Shareable instance.
        CommonKt.navigateToUrl(this.activity.getAdapter().getData().get(index).getUrl(), UtilsKt.findNavigator(this.activity), new Shareable());
    }
}
