/*
 * Handles clicks in MemorabiliaListActivity's list, opening an entry's URL only when the clicked
 * view is tv_detail; clicks on any other view do nothing. The entry is read from the activity's
 * own adapter, not the adapter argument.
 */
package app.bellebex.listener;

import android.view.View;

import cn.norranix.app.common.util.CommonKt;
import cn.norranix.coresdk.router.UtilsKt;
import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.ui.activity.MemorabiliaListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class MemorabiliaItemClickListener implements OnItemClickListener {

    public final MemorabiliaListActivity activity;

    public MemorabiliaItemClickListener(@NotNull MemorabiliaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        if (view.getId() == R.id.tv_detail) {
            // Unlike the cooperative welfare listener, no Shareable is passed with the URL here.
            CommonKt.navigateToUrl(this.activity.getAdapter().getData().get(index).getUrl(), UtilsKt.findNavigator(this.activity));
        }
    }
}
