/*
 * Item-click listener for ScoreMallActivity that opens the goods-detail route with the url of the
 * tapped item. Kind 1 reads the item at position n from the all-goods adapter and kind 0 from the
 * new-update adapter. Only the url is passed as an argument.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class ScoreMallItemClickListener implements OnItemClickListener
{
    /**
     * Selects which of the two adapters the url is read from.
     */
    public final int kind;
    /**
     * Must be the ScoreMallActivity that owns both adapters; it is cast on every click.
     */
    public final Object host;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The url is read from the activity's adapter by index, not from the adapter
                // argument.
                UtilsKt.findNavigator((ScoreMallActivity)this.host).withPath("bellebex/scoremall/goods/detail")
                        .putArg("url", ((ScoreMallActivity)this.host).getAllAdapter().getData().get(n).getUrl()).navigate(null);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Same route and argument as kind 1; only the source list differs.
                UtilsKt.findNavigator((ScoreMallActivity)this.host).withPath("bellebex/scoremall/goods/detail")
                        .putArg("url", ((ScoreMallActivity)this.host).getNewUpdateAdapter().getData().get(n).getUrl()).navigate(null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public ScoreMallItemClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
