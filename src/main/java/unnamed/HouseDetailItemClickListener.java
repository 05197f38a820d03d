/*
 * Item-click listener for HouseDetailActivity. Kind 0 opens the full-screen image preview over the
 * pager's image list starting at the tapped index n, and kind 1 opens the house info route for the
 * tapped recommended house, sending only its id.
 */
package unnamed;

import cn.norranix.app.house.service.entity.HouseList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.ui.activity.HouseDetailActivity;
import cn.norranix.coresdk.image.ImagePreviewActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

public final class HouseDetailItemClickListener implements OnItemClickListener
{
    public final int kind;
    /**
     * Must be the HouseDetailActivity that owns the image pager and recommend adapters.
     */
    public final Object host;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The whole image list is passed with n as the start index, so n must be a valid
                // index into images.
                ImagePreviewActivity.start(((HouseDetailActivity)this.host).getImagePagerAdapter().images, n);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Same route and id-only data as the home lists use for a house.
                UtilsKt.findNavigator((HouseDetailActivity)this.host).withPath("/house/info").putTransmitData(((HouseList) ((HouseDetailActivity)this.host).getRecommendAdapter().getData().get(n)).getId()).navigate(null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public HouseDetailItemClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
