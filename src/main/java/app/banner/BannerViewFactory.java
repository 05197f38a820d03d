/*
 * Builds each banner page view for the view pool: a center-cropped image carrying the banner_image
 * id, wrapped in a rounded clip container when the banner radius is positive, with a selector
 * drawable set as its foreground.
 */
package app.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.nav.ViewPool;

import app.ui.tab.RoundRadius;

import cn.norranix.app.common.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

/**
 * View factory for ViewPool.
 */
public final class BannerViewFactory<T> implements ViewPool.Factory {
    public final BannerAdapter banner;
    public BannerViewFactory(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public Object create(Context it) {


        View imageView;
        // A radius of 0 or less returns the bare ImageView; any positive value, e.g. 8f, is
        // applied equally to all four corners.
        if (banner.radius > 0) {
            RoundRectClip rrc = new RoundRectClip(it);
            rrc.setRadius(new RoundRadius(banner.radius, banner.radius, banner.radius, banner.radius));
            imageView = rrc;

            ImageView iv = new ImageView(it);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The adapter finds the image by this id when binding, so both branches must set it.
            iv.setId(R.id.banner_image);
            rrc.addView(iv, new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        } else {
            ImageView iv = new ImageView(it);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setId(R.id.banner_image);
            imageView = iv;
        }


        int value = R.drawable.selector_trans;
        Drawable drawable = it.getDrawable(value);

        // FrameLayout offers setForeground on every API level, while View.setForeground exists
        // only from API 23 (M); below that, a view that is not a FrameLayout gets no foreground.
        if (imageView instanceof FrameLayout) {
            FrameLayout layout = (((FrameLayout) imageView));
            layout.setForeground(drawable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageView.setForeground(drawable);
        }


        return imageView;
    }
}
