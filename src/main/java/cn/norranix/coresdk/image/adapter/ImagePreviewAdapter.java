/*
 * Supplies the ViewPager with one ImageView per list element. Each view is created in
 * instantiateItem and removed in destroyItem. The view is also the page key, so isViewFromObject
 * is an identity check. The shared click listener is copied onto each view when it is made.
 */
package cn.norranix.coresdk.image.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import java.util.List;

/**
 * One full-size picture per page; each item is a url or anything else Glide loads.
 */
public class ImagePreviewAdapter extends PagerAdapter {
    public final List<?> images;
    /**
     * Gets taps on every page.
     */
    public View.OnClickListener itemListener;

    public ImagePreviewAdapter(List<?> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // A change to the list is only picked up after notifyDataSetChanged, since ViewPager
        // caches this count.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The listener is read at creation, so setting itemListener later leaves pages that
        // already exist with the old one.
        imageView.setOnClickListener(itemListener);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The raw list element goes to the loader, so urls and other loadable types work alike.
        ImageLoadKt.loadImage(imageView, images.get(position));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
