/*
 * Shows a paged list of MainPageData items with indicator dots, using a shared Volley ImageLoader
 * fetched at construction. Setting the list installs a new page-change listener and a new adapter,
 * each given this pager.
 */
package cn.norranix.app.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.norranix.app.entity.MainPageData;
import cn.norranix.app.util.VolleyHelper;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainGuangGaoViewPager extends ViewPager {
    int currentPosition = 0;
    ArrayList<View> dots;
    int dotFocusResId;
    int dotNormalResId;
    Context context;
    ImageLoader imageLoader;
    List<MainPageData> uriList;

    /**
     * Both constructors call this, so imageLoader is non-null once construction finishes.
     */
    private void initImageLoader() {
        this.imageLoader = VolleyHelper.getInstance(getContext()).getImageLoader();
    }

    public MainGuangGaoViewPager(Context context) {
        super(context);
        this.context = context;
        initImageLoader();
    }

    public MainGuangGaoViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initImageLoader();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * i is the focused background resource and i2 the normal one. A null or empty list stores the
     * values but changes no view.
     */
    public void setDot(ArrayList<View> arrayList, int i, int i2) {
        this.dots = arrayList;
        this.dotFocusResId = i;
        this.dotNormalResId = i2;
        // The first dot starts out highlighted.
        if (arrayList != null && arrayList.size() > 0) {
            arrayList.get(0).setBackgroundResource(i);
        }
    }

    /**
     * Each call builds a fresh listener and adapter for the new list. The listener is attached
     * before the adapter.
     */
    public void setUriList(List<MainPageData> list) {
        this.uriList = list;
        setOnPageChangeListener(new MainGuangGaoPageChangeListener(this));
        setAdapter(new MainGuangGaoPagerAdapter(this));
    }
}
