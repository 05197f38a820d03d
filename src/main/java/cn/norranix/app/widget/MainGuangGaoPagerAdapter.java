/*
 * Supplies one NetworkImageView page for each entry in the pager's uriList, loading its picture
 * through the pager's imageLoader. Tapping a page opens WapActivity with the entry's tip as the
 * title and its url. The adapter reads the pager's fields directly, and a null uriList gives zero
 * pages.
 */
package cn.norranix.app.widget;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.norranix.app.WapActivity;
import cn.norranix.app.entity.MainPageData;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The pages of a MainGuangGaoViewPager: one ad picture each, opening the ad's page when tapped.
 */
class MainGuangGaoPagerAdapter extends PagerAdapter {
	private final MainGuangGaoViewPager pager;

	MainGuangGaoPagerAdapter(MainGuangGaoViewPager pager) {
		this.pager = pager;
	}

	@Override
	public int getCount() {
		return pager.uriList == null ? 0 : pager.uriList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// data is final so the click listener can reach this page's entry.
		final MainPageData data = pager.uriList.get(position);
		NetworkImageView view = new NetworkImageView(pager.context);
		// The entry's picture path is appended to a fixed upload prefix.
		view.setImageUrl("http://img.example/upload" + data.getPicture(), pager.imageLoader);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.context.startActivity(new Intent(pager.context, WapActivity.class)
						.putExtra("title", data.getTip()).putExtra("url", data.getUrl()));
			}
		});
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the key, so an identity check matches a page
		// to its view.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the page here keeps the container from holding pages the pager has dropped.
		container.removeView((View) object);
	}
}
