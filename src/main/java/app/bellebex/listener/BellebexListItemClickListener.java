package app.bellebex.listener;

import android.view.View;

import cn.norranix.app.bellebex.entity.BellebexList;
import cn.norranix.app.bellebex.ui.activity.BellebexListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Item click listener for BellebexListActivity; the index is resolved against the activity's
 * adapter, not the passed one.
 */
public final class BellebexListItemClickListener implements OnItemClickListener {

    public final BellebexListActivity activity;

    public BellebexListItemClickListener(@NotNull BellebexListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        BellebexList item = this.activity.getAdapter().getData().get(index);
        // Opens the goods detail route with the item's URL and passes its getHaiwanid value as
        // bellebex_id.
        UtilsKt.findNavigator(this.activity).withPath("bellebex/scoremall/goods/detail").putArg("url", this.activity.getAdapter().getData().get(index).getUrl()).putArg("bellebex_id", Integer.valueOf(item.getHaiwanid())).navigate(null);
    }
}
