/*
 * Item-click listener for the lists of BellebexHomeFragment: the clicked position n indexes the
 * data of the exchange (kind 2), welfare (kind 1) or activity (kind 0) adapter, and the chosen
 * HomeList entry decides where the app navigates. Exchange and activity items open the
 * goods-detail route with the item's url; welfare items go through CommonKt.navigateToUrl together
 * with the fragment's navigator.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.entity.HomeList;
import cn.norranix.app.common.entity.Shareable;
import cn.norranix.app.common.util.CommonKt;
import cn.norranix.app.bellebex.ui.fragment.BellebexHomeFragment;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class BellebexHomeItemClickListener implements OnItemClickListener
{
    /**
     * Picks the adapter and the navigation used; only 0, 1 and 2 are handled.
     */
    public final int kind;
    /**
     * Must be the BellebexHomeFragment that owns the three adapters; it is cast on every click.
     */
    public final Object host;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 2: {
                // The adapter and view arguments are only null-checked; the item is read from the
                // fragment's own adapter by index.
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Only the url is passed as an argument; no id goes with it, unlike kind 0.
                UtilsKt.findNavigator((BellebexHomeFragment)this.host).withPath("bellebex/scoremall/goods/detail")
                        .putArg("url", ((HomeList) ((BellebexHomeFragment)this.host).getExchangeAdapter().getData().get(n)).getUrl()).navigate(null);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // A fresh Shareable is created for each click and passed with the url and the
                // fragment's navigator.
                CommonKt.navigateToUrl(((HomeList) ((BellebexHomeFragment)this.host).getWelfareAdapter().getData().get(n)).getUrl(), UtilsKt.findNavigator((BellebexHomeFragment)this.host), new Shareable());
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The entry is read once so that its url and id come from the same item.
                final HomeList homeList = (HomeList) ((BellebexHomeFragment)this.host).getActivityAdapter().getData().get(n);
                // Same route as kind 2, but a home-list entry also passes its id as bellebex_id.
                UtilsKt.findNavigator((BellebexHomeFragment)this.host).withPath("bellebex/scoremall/goods/detail").putArg("url", homeList.getUrl()).putArg("bellebex_id", homeList.getId()).navigate(null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public BellebexHomeItemClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
