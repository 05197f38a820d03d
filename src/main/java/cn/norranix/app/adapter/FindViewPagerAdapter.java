/*
 * Feeds a ViewPager with one fixed lead page followed by one page per NorranixFindItem, so any
 * page index p above zero shows list element p-1. Each page is inflated fresh in instantiateItem,
 * filled according to whether it is the lead page, tagged and added to the pager. destroyItem
 * removes it again, and isViewFromObject matches by identity because instantiateItem returns the
 * page view itself as its key. The lead page shows a local drawable and opens FindMoreListActivity
 * from its text button, while item pages load a remote image through a Volley ImageLoader backed
 * by BitmapCache and open WapActivity with that item's data.
 */
package cn.norranix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.FindMoreListActivity;
import cn.norranix.app.R;
import cn.norranix.app.WapActivity;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.imagecache.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

public class FindViewPagerAdapter extends PagerAdapter {

	private List<NorranixFindItem> list;
	private Context mContext;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

	/**
	 * A null list becomes an empty list, so getCount and the index lookups never dereference null;
	 * a non-null list is kept by reference, so later changes to it show through.
	 */
	public FindViewPagerAdapter(Context context, List<NorranixFindItem> list) {
		this.mContext = context;
		mRequestQueue = Volley.newRequestQueue(mContext);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		if (list == null) {
			this.list = new ArrayList<NorranixFindItem>();
		} else {
			this.list = list;
		}
	}

	@Override
	public int getCount() {
		// The extra page is the lead page at index 0; for example a list of 4 items yields 5
		// pages, with indices 1 to 4 mapping to elements 0 to 3.
		return (list.size()) + 1;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		View view = View.inflate(mContext, R.layout.layout_main_find_viewpager,
				null);
		RelativeLayout layout1 = (RelativeLayout) view
				.findViewById(R.id.layout_find);
		NetworkImageView pic1 = (NetworkImageView) view
				.findViewById(R.id.img_find);
		TextView button = (TextView) view.findViewById(R.id.txt_more);
		ImageView pic2 = (ImageView) view.findViewById(R.id.bg_50);
		// On the lead page the overlay image is hidden and the outer layout takes no clicks. The
		// same local drawable is set as current, error and default image, so no network load
		// happens.
		if (position == 0) {
			pic2.setVisibility(View.GONE);
			layout1.setClickable(false);
			pic1.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.bg_find_first));
			pic1.setErrorImageResId(R.drawable.bg_find_first);
			pic1.setDefaultImageResId(R.drawable.bg_find_first);

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext,
							FindMoreListActivity.class);
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.dialog_enter, R.anim.do_nothing);
				}
			});
		} else {
			pic2.setVisibility(View.VISIBLE);
			layout1.setClickable(true);
			button.setVisibility(View.GONE);
			// On an item page the image URL is a fixed prefix plus the item's getDaiBiaoTu value;
			// page 2, for instance, uses list element 1.
			pic1.setImageUrl("http://img.apartment.example/thumb/dress_500x800"
					+ list.get(position-1).getDaiBiaoTu(),  mImageLoader);
			
			pic1.setErrorImageResId(R.drawable.bg_find_default);
			pic1.setDefaultImageResId(R.drawable.bg_find_default);

			layout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, WapActivity.class);
					intent.putExtra("title", "活动");
					intent.putExtra("isShare", true);
					// position is final and captured, so the click reads the list when it happens,
					// using the same position-1 index as the image.
					intent.putExtra("shareTitle", list.get(position-1).getTitle());
					intent.putExtra("sharePic", list.get(position-1).getDaiBiaoTu());
					intent.putExtra("url", list.get(position-1).getUrl());
					mContext.startActivity(intent);
				}
			});
		}

		// Each page gets a distinct tag, for example "page0" for the lead page and "page3" for
		// list element 2.
		view.setTag("page" + position);
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
	}

}
