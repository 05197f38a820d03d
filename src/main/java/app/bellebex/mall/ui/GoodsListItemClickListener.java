package app.bellebex.mall.ui;

import android.view.View;

import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

public final class GoodsListItemClickListener implements k.a.a.a.a.h.c {

    public final GoodsListActivity activity;

    public GoodsListItemClickListener(@NotNull GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        // Opens the goods detail route with the clicked item's URL, taken from the activity's page
        // adapter.
        UtilsKt.findNavigator(this.activity).route("bellebex/scoremall/goods/detail").withParam("url", this.activity.pageAdapter.a_4.get(index).getUrl()).navigate(null);
    }
}
