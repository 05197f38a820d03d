package app.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.nav.ViewPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import cn.norranix.app.common.R;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The banner adapter.
 */
public final class BannerAdapter<T> extends RecyclerView.Adapter {
    public final Context context;
    @NotNull
    public final ViewPager2 viewPager;
    public final Function1<T, String> titleProvider;

    /**
     * Data source.
     */
    public List<? extends T> items;

    public final Handler handler;
    public final AutoScrollRunnable autoScrollTask;
    /**
     * Auto scroll interval in millis; 0 disables auto scrolling.
     */
    public final long intervalMillis;
    public final float radius;


    public final ViewPool<View> viewPool;

    /**
     * Item click listener.
     */
    public Function3<? super BannerAdapter<T>, ? super Integer, ? super T, Unit> itemClickListener;
    public int itemMargin;

    /**
     * Gets the real item count of this whole banner.
     */
    public final int getRealCount() {
        return this.items.size();
    }

    @Override
    public int getItemCount() {
        // Reports Integer.MAX_VALUE pages so the pager can keep moving forward. Positions are
        // mapped back to real items with modulo. Empty data reports 0, so onBindViewHolder never
        // runs with a zero real count.
        return !this.items.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Maps the virtual position onto the data. For example, with 3 items, position 3001 binds
        // item 1. The click listener below also receives this real position.
        position %= this.getRealCount();
        final T item = items.get(position);

        ImageView iv = ((ImageView) ((BaseViewHolder) holder).getView(R.id.banner_image));
        Object image;
        // Falls back to the item itself when there is no titleProvider or it returns null.
        if (titleProvider == null || (image = titleProvider.invoke(item)) == null) {
            image = item;
        }


        ImageLoadKt.loadImage(iv, image);
        ((BaseViewHolder) holder).itemView.setOnClickListener(new FunctionClickListener(this, position, item));
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Reuse a pooled view, otherwise let the factory create one.
        View itemView = viewPool.pool.pollFirst();
        // Pooled views are used first, and the factory is asked only when the pool is empty. If no
        // factory is set either, itemView stays null and setLayoutParams throws
        // NullPointerException.
        if (itemView == null) {
            ViewPool.Factory<View> factory = viewPool.factory;
            if (factory != null) {
                itemView = factory.create(viewPool.context);
            }
        }

        // Margins go on the scroll axis only: start and end for horizontal pagers, top and bottom
        // for vertical ones.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(itemMargin);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(itemMargin);

        } else {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = itemMargin;


        }

        // New params are set on every create, so a pooled view also picks up the current
        // itemMargin and orientation.
        itemView.setLayoutParams(layoutParams);
        return new BaseViewHolder(itemView);
    }

    /**
     * The banner's data set method.
     */
    public final void setNewData(@Nullable List<? extends T> datas) {

        List<? extends T> it = datas;
        // A null list is ignored and the current data stays. An empty list is stored and notified,
        // but d is not called.
        if (it != null) {
            this.items = datas;
            this.notifyDataSetChanged();
            if (!datas.isEmpty()) {
                // The start index is a multiple of the size, so it maps to item 0 with many pages
                // on either side. For example, 5 items give index 5000.
                viewPager.setCurrentItem(datas.size() * 1000, false);
            }
        }
    }

    /**
     * Constructor.
     *
     * @param viewPager           The banner.
     * @param datas               The data set of this banner.
     * @param itemClickListener   The item click listener.
     * @param radius              Radius of banner item.
     * @param intervalMillis      Auto scrolling interval if need to scroll automatically.
     * @param itemMarginPx        Item margin in px.
     * @param flags               Bits selecting default values for the optional parameters.
     */
    public BannerAdapter(ViewPager2 viewPager, Function1<T, String> titleProvider, List<? extends T> datas, Function3<? super BannerAdapter<T>, ? super Integer, ? super T, Unit> itemClickListener, float radius, long intervalMillis, int itemMarginPx, int flags) {
        // Each set flag bit replaces the matching argument with its default. 0x2 means no
        // titleProvider, 0x4 an empty list, 0x8 no click listener, 0x10 zero radius, 0x20 zero
        // interval, and 0x40 zero margin.
        if ((flags & 0x2) != 0) {
            titleProvider = null;
        }

        if ((flags & 0x4) != 0) {
            datas = EmptyList.INSTANCE;
        }

        if ((flags & 0x8) != 0) {
            itemClickListener = null;
        }

        if ((flags & 0x10) != 0) {
            radius = 0f;
        }

        if ((flags & 0x20) != 0) {
            intervalMillis = 0;
        }

        if ((flags & 0x40) != 0) {
            itemMarginPx = 0;
        }

            this.viewPager = viewPager;
            this.titleProvider = titleProvider;
            this.items = datas;
            this.itemClickListener = itemClickListener;
            this.radius = radius;
            this.intervalMillis = intervalMillis;
            this.itemMargin = itemMarginPx;


            Context context = viewPager.getContext();


            this.context = context;
            // The handler is bound to the main looper, so the auto scroll task runs on the UI
            // thread.
            this.handler = new Handler(Looper.getMainLooper());
            this.autoScrollTask = new AutoScrollRunnable(this);


        // Interval, handler and task are assigned before the listeners are added, because both
        // listeners read them when they fire.
        viewPager.setAdapter(this);

            viewPager.addOnAttachStateChangeListener(new BannerAttachListener(this));


        BannerPageListener bannerPageListener = new BannerPageListener(this);
        viewPager.registerOnPageChangeCallback(bannerPageListener);

            // The factory gets this adapter so new item views read its radius.
            this.viewPool = new ViewPool(this.context, new BannerViewFactory(this));
            if (!this.items.isEmpty()) {
                viewPager.setCurrentItem(this.items.size() * 1000, false);
            }
        }}
