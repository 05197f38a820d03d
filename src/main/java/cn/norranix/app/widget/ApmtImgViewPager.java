/*
 * A ViewPager of remote photos with a page counter. setUriList installs a page-change listener and
 * an adapter that builds one page per list entry. Each page loads its image from a fixed base
 * address plus the entry's url and opens PhotoAlbumActivity at that index when tapped. On each
 * page change the listener writes "current/total" into the text view given to setTextCount, so
 * setTextCount must be called before the first page change.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.app.PhotoAlbumActivity;
import cn.norranix.app.R;
import cn.norranix.app.entity.ApartmentInfoPictures;
import cn.norranix.app.util.ImageUtil;

import java.util.List;

public class ApmtImgViewPager extends ViewPager {
	private TextView countTextView;
	private int currentItem = 0;
	private Context context;
	/**
	 * Total shown after the slash; it comes from setTextCount, not from the list size.
	 */
	private int allCount = 1;
	private List<ApartmentInfoPictures> uriList;

	public ApmtImgViewPager(Context context) {
		super(context);
		this.context = context;
	}

	public ApmtImgViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setTextCount(View view, int count) {
		countTextView = (TextView) view;
		allCount = count;

	}

	public void setUriList(List<ApartmentInfoPictures> list) {
		uriList = list;
		setOnPageChangeListener(new MyOnPageChangeListener());
		setAdapter(new ViewPagerAdapter());

	}

	class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			// Positions are zero-based, so the page at position 2 of 5 shows "3/5".
			countTextView.setText((position + 1) + "/" + allCount);

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	// 初始化适配器
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Reads the list on each call, so uriList must be set before the adapter is asked for
			// its count.
			return uriList.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			View view = View.inflate(context, R.layout.layout_apmt_img_viewpage,
					null);
			((ViewPager) container).addView(view);
			ImageView imageView = (ImageView) view.findViewById(R.id.niv_item);
			ImageUtil.setImage640_420(context,"http://images.example/upload" + uriList.get(position).getUrl(), imageView, R.drawable.img_default_big);
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, PhotoAlbumActivity.class);
					// Passes the zero-based position of the tapped page.
					context.startActivity(intent.putExtra("photo_index", position));
				}
			});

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

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
