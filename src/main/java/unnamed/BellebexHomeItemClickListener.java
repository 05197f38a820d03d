package unnamed;

import android.view.View;

import b0.r.b.q_2;

import cn.norranix.app.common.entity.HomeList;
import cn.norranix.app.common.entity.Shareable;
import cn.norranix.app.common.util.CommonKt;
import cn.norranix.app.bellebex.ui.fragment.BellebexHomeFragment;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Item-click handler for the fragment's three lists. Kind selects which adapter's data the
 * position is read from.
 */
public final class BellebexHomeItemClickListener implements k.a.a.a.a.h.c
{
    public final int kind;
    public final Object host;
    
    @Override
    public final void a(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 2: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                UtilsKt.findFragmentNavigator((BellebexHomeFragment)this.host).path("bellebex/scoremall/goods/detail")
                        .extra("url", ((BellebexHomeFragment)this.host).goodsAdapter.a_4.get(n).getUrl()).navigate(null);
                break;
            }
            case 1: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                // Articles open their url directly rather than through the goods detail route.
                CommonKt.openUrl(((BellebexHomeFragment)this.host).articleAdapter.a_4.get(n).getUrl(), null, new Shareable(null, null, null, 7, null), 2);
                break;
            }
            case 0: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                final HomeList homeList = ((BellebexHomeFragment)this.host).homeListAdapter.a_4.get(n);
                // Same route as kind 2, but a home-list entry also passes its id as bellebex_id.
                UtilsKt.findFragmentNavigator((BellebexHomeFragment)this.host).path("bellebex/scoremall/goods/detail").extra("url", homeList.getUrl()).extra("bellebex_id", homeList.getId()).navigate(null);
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
