/*
 * Feeds a ViewPager with banner pages, one per MainPageData entry. instantiateItem inflates a
 * page, loads its picture from a fixed image host plus the entry's picture path, attaches a click
 * handler and adds the page to the pager; destroyItem removes the page again. The page view itself
 * is returned as the key, so isViewFromObject is an identity check. A null list becomes empty.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.norranix.app.R;
import cn.norranix.app.WapActivity;
import cn.norranix.app.entity.MainPageData;
import cn.norranix.app.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GGViewPagerAdapter extends PagerAdapter {

    private List<MainPageData> list;
    private Context mContext;

    public GGViewPagerAdapter(Context context, List<MainPageData> list) {
        mContext = context;
        if (list == null) {
            this.list = new ArrayList<MainPageData>();
        } else
            this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        View view = View.inflate(mContext, R.layout.layout_main_gg_viewpager, null);
        ImageView pic = (ImageView) view.findViewById(R.id.img);
        ImageUtil.setImage640_180(mContext, "http://images.example/upload" + list.get(position).getPicture(), pic, R.drawable.img_default_xichang);
        // A click opens WapActivity, using the entry's tip as both title and share title. The
        // share thumbnail is built from a second fixed image path plus the picture path, and the
        // entry's URL is passed along. The list is read at click time through the captured
        // position.
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WapActivity.class);
                intent.putExtra("title", list.get(position).getTip());
                intent.putExtra("isShare", true);
                intent.putExtra("shareTitle", list.get(position).getTip());
                intent.putExtra("sharePic", "http://images.example/thumb/dress_300x200" + list.get(position).getPicture());
                intent.putExtra("url", list.get(position).getUrl());
                mContext.startActivity(intent);
            }
        });
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
