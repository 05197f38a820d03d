/*
 * Opens the score mall goods detail route for the tapped goods entry and passes its URL as the url
 * argument. Unlike the Bellebex list listener, it sends no bellebex_id, and it reads the entry
 * from the activity's page adapter, not from the adapter argument.
 */
package app.bellebex.mall.ui;

import android.view.View;

import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class GoodsListItemClickListener implements OnItemClickListener {

    public final GoodsListActivity activity;

    public GoodsListItemClickListener(@NotNull GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        UtilsKt.findNavigator(this.activity).withPath("bellebex/scoremall/goods/detail").putArg("url", this.activity.getPageAdapter().getData().get(index).getUrl()).navigate(null);
    }
}
