/*
 * Item-click listener for HomeFragment lists that reads the tapped entry at position n and
 * navigates from it. Feature entries (kind 2) open their own url when they have one and otherwise
 * the feature list route, while the entirety (kind 1) and flat (kind 0) share lists both open the
 * house info route with the house id. All three read from the fragment's adapters rather than from
 * the adapter argument.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.entity.JingXuan;
import cn.norranix.app.common.ui.fragment.HomeFragment;
import cn.norranix.app.common.util.CommonKt;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class HomeItemClickListener implements OnItemClickListener
{
    /**
     * Chooses between feature, entirety share and flat share lists; only 0, 1 and 2 are handled.
     */
    public final int kind;
    public final Object host;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final HomeFragment homeFragment = (HomeFragment)this.host;
                final int defaultPosition = HomeFragment.defaultPosition;
                // The JingXuan is looked up once and used for both the url check and the list
                // route.
                final JingXuan jingXuan = homeFragment.getFeatureAdapter().getData().get(n);
                // a feature with its own url opens as a web page, otherwise the feature list
                if (jingXuan.getUrl().length() > 0) {
                    // Only the url is passed here, with no navigator or share data.
                    CommonKt.navigateToUrl(jingXuan.getUrl());
                }
                else {
                    // The whole JingXuan is sent as transmit data, unlike the house routes below,
                    // which send only an id.
                    UtilsKt.findNavigator((HomeFragment)this.host).withPath("/house/feature/list").putTransmitData(jingXuan).navigate(null);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Only the house id is sent, so the info screen must load the rest of the house
                // itself.
                UtilsKt.findNavigator((HomeFragment)this.host).withPath("/house/info").putTransmitData(((HouseList) ((HomeFragment)this.host).getEntiretyShareAdapter().getData().get(n)).getId()).navigate(null);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The flat list opens the same house info route as the entirety list.
                UtilsKt.findNavigator((HomeFragment)this.host).withPath("/house/info").putTransmitData(((HouseList) ((HomeFragment)this.host).getFlatShareAdapter().getData().get(n)).getId()).navigate(null);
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
