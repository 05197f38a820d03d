package unnamed;

import android.view.View;

import b0.r.b.q_2;

import cn.norranix.app.common.entity.JingXuan;
import cn.norranix.app.common.ui.fragment.HomeFragment;
import cn.norranix.app.common.util.CommonKt;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Item-click handler for the home fragment. Kinds 0 and 1 both open house info and differ only in
 * which adapter supplies the id.
 */
public final class HomeItemClickListener implements k.a.a.a.a.h.c
{
    public final int kind;
    public final Object host;
    
    @Override
    public final void a(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 2: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                final HomeFragment homeFragment = (HomeFragment)this.host;
                final int defaultPosition = HomeFragment.defaultPosition;
                // getUrl() must return non-null here, because length() is called on it directly.
                // An empty url counts as having none.
                final JingXuan jingXuan = homeFragment.getFeatureAdapter().a_4.get(n);
                // a feature with its own url opens as a web page, otherwise the feature list
                if (jingXuan.getUrl().length() > 0) {
                    CommonKt.openUrl(jingXuan.getUrl(), null, null, 6);
                }
                else {
                    // The whole feature object is passed as the route parameter, not just its id.
                    UtilsKt.findFragmentNavigator((HomeFragment)this.host).path("/house/feature/list").params(jingXuan).navigate(null);
                }
                break;
            }
            case 1: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                UtilsKt.findFragmentNavigator((HomeFragment)this.host).path("/house/info").params(((HomeFragment)this.host).houseAdapter.a_4.get(n).getId()).navigate(null);
                break;
            }
            case 0: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                // Featured houses reuse the house info route, so both lists must expose an id of
                // the same kind.
                UtilsKt.findFragmentNavigator((HomeFragment)this.host).path("/house/info").params(((HomeFragment)this.host).featuredHouseAdapter.a_4.get(n).getId()).navigate(null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public HomeItemClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
