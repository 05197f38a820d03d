/*
 * Home-page fragment. It inflates its layout, creates a Volley request queue and image loader,
 * wires the fixed click targets and requests main-page data. The request passes the user's uid
 * when logged in, or an empty string otherwise. The response goes to a BannerLoadCallback holding
 * this fragment and the root view. The fill methods build the banner pager with indicator dots and
 * three inflated item lists, each item getting a click listener that holds this fragment and its
 * data. The request queue is stopped when the view is destroyed.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.common.lib.util.DensityUtil;
import cn.norranix.app.api.ApiClient;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.entity.MainPageAll;
import cn.norranix.app.entity.MainPageData;
import cn.norranix.app.util.AppData;
import cn.norranix.app.util.Dialer;
import cn.norranix.app.util.ViewUtils;
import cn.norranix.app.widget.MainGuangGaoViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FragmentA extends Fragment implements OnClickListener {

	private MainGuangGaoViewPager bannerViewPager;

	private View rootView;

	private RequestQueue requestQueue;

	private ImageLoader imageLoader;

	/**
	 * position becomes the "currentIndex" extra; the four tab layouts pass 0 to 3. The fade
	 * transition override must follow startActivity to apply to this launch.
	 */
	private void startWhyNorranix(int position) {
		Intent intent = new Intent(getActivity(), WhyNorranixActivity.class);
		intent.putExtra("currentIndex", position);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.animalpha_in,
				R.anim.animalpha_out2);
	}

	private void initViews(View rootView2) {
		setClickListeners(rootView2);
	}

	/**
	 * A null or empty list leaves the current banner untouched. Otherwise the dot row is cleared
	 * and rebuilt with one 6dp square dot per entry, each with a 5dp left margin; four entries
	 * give four dots. The two dot drawables are then handed to the pager.
	 */
	final void fillBanner(View rootView, List<MainPageData> mainPageAll) {

		if (mainPageAll != null && mainPageAll.size() > 0) {
			bannerViewPager = (MainGuangGaoViewPager) rootView
					.findViewById(R.id.guangao_view_pager);
			LinearLayout dotLinearLayout = (LinearLayout) rootView
					.findViewById(R.id.dot_layout);
			ArrayList<View> dotViews = new ArrayList<View>();

			dotLinearLayout.removeAllViews();
			for (int i = 0; i < mainPageAll.size(); i++) {
				View dotView = new View(getActivity());
				dotView.setBackgroundResource(R.drawable.main_dot_light_bg);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						DensityUtil.dip2px(getActivity(), 6),
						DensityUtil.dip2px(getActivity(), 6));
				params.leftMargin = DensityUtil.dip2px(getActivity(), 5);
				dotView.setLayoutParams(params);
				dotLinearLayout.addView(dotView);
				dotViews.add(dotView);
			}

			bannerViewPager.setUriList(mainPageAll);
			bannerViewPager.setDot(dotViews, R.drawable.main_dot_bg_2,
					R.drawable.main_dot_light_bg);
		}
	}

	// 设置点击事件监听

	private void setClickListeners(View rootView2) {
		rootView2.findViewById(R.id.rl_header).setOnClickListener(this);

		rootView2.findViewById(R.id.btn_tel).setOnClickListener(this);
		rootView2.findViewById(R.id.btn_view_apartment_list)
				.setOnClickListener(this);
		rootView2.findViewById(R.id.btn_search).setOnClickListener(this);

		rootView2.findViewById(R.id.layout_tab1).setOnClickListener(this);
		rootView2.findViewById(R.id.layout_tab2).setOnClickListener(this);
		rootView2.findViewById(R.id.layout_tab3).setOnClickListener(this);
		rootView2.findViewById(R.id.layout_tab4).setOnClickListener(this);

		loadMainPage(rootView2);

	}

	ArrayList<MainPageAll> mainPageAlls;

	/**
	 * A null or empty list returns early and keeps the items already shown. Otherwise items_layout
	 * is cleared and one main_rooms_item row is inflated per entry. imageLoader must already
	 * exist, which onCreateView ensures.
	 */
	final void fillHouseList(View rootView2, List<MainPageData> items) {
		if (items == null || items.size() == 0)
			return;

		LinearLayout itemLayout = (LinearLayout) rootView2
				.findViewById(R.id.items_layout);
		itemLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {

			MainPageData mainPageData = items.get(i);

			// The row is inflated without a parent, so the root's own layout_ attributes are
			// dropped and addView below applies default LinearLayout params.
			RelativeLayout itemView = (RelativeLayout) getActivity()
					.getLayoutInflater().inflate(R.layout.main_rooms_item,
							null);

			NetworkImageView picView = (NetworkImageView) itemView
					.findViewById(R.id.niv_home_hot_item_pic);
			TextView titleView = (TextView) itemView
					.findViewById(R.id.tv_home_hot_item_title);
			TextView numView = (TextView) itemView
					.findViewById(R.id.tv_home_hot_item_num);

			ViewUtils.setText(titleView, mainPageData.getTitle());
			// Example: getNum() of 12 shows "12个房源".
			ViewUtils.setText(numView, mainPageData.getNum() + "个房源");
			// The picture URL is the fixed thumbnail prefix with getPicture() appended directly.
			picView.setImageUrl(
					"http://images.example/thumb/dress_640x420" + mainPageData.getPicture(), imageLoader);
			picView.setErrorImageResId(R.drawable.img_default_style1);
			picView.setDefaultImageResId(R.drawable.img_default_style1);

			itemView.setOnClickListener(new HouseClickListener(this,
					mainPageData));

			itemLayout.addView(itemView);
		}
	}

	private void loadMainPage(View rootView2) {
		ApiClient apiClient = new ApiClient(getActivity());
		// AppData.user is dereferenced only when isLogin is true; logged-out users send an empty
		// uid.
		apiClient.getMainPage((AppData.isLogin ? AppData.user.getUid() + ""
				: ""), new BannerLoadCallback(this, rootView2));

	}

	/**
	 * Follows the same clear-inflate-add pattern as fillHouseList but fills clean_items_layout,
	 * hides each row's type label and shows getZujin() as the price text.
	 */
	final void fillRentList(View rootView, List<MainPageData> items) {
		if (items == null || items.size() == 0)
			return;
		LinearLayout itemLayout = (LinearLayout) rootView
				.findViewById(R.id.clean_items_layout);
		itemLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {

			MainPageData mainPageData = items.get(i);

			RelativeLayout itemView = (RelativeLayout) getActivity()
					.getLayoutInflater().inflate(
							R.layout.list_item_apartment_main_page, null);

			NetworkImageView imgRental = (NetworkImageView) itemView
					.findViewById(R.id.iv_apartment_list_item_img);
			TextView titleView = (TextView) itemView
					.findViewById(R.id.tv_apartment_title);
			TextView priceView = (TextView) itemView
					.findViewById(R.id.tv_apartment_price);

			itemView.findViewById(R.id.tv_home_hot_item_type).setVisibility(
					View.GONE);

			ViewUtils.setText(titleView, mainPageData.getTitle());
			ViewUtils.setText(priceView, mainPageData.getZujin() + "");

			imgRental.setImageUrl(
					"http://images.example/thumb/dress_640x420" + mainPageData.getPicture(), imageLoader);
			imgRental.setErrorImageResId(R.drawable.img_default_style1);
			imgRental.setDefaultImageResId(R.drawable.img_default_style1);
			itemView.setOnClickListener(new RentClickListener(this,
					mainPageData));
			itemLayout.addView(itemView);
		}
	}

	/**
	 * Same pattern for brand_item_list: each row shows title, getZuozhe() and getNeirong() text,
	 * and uses the second default image style.
	 */
	final void fillArticleList(View rootView, List<MainPageData> items) {
		if (items == null || items.size() == 0)
			return;
		LinearLayout itemLayout = (LinearLayout) rootView
				.findViewById(R.id.brand_item_list);
		itemLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {

			MainPageData mainPageData = items.get(i);

			LinearLayout itemView = (LinearLayout) getActivity()
					.getLayoutInflater().inflate(
							R.layout.list_item_monphbrand, null);
			NetworkImageView imgAticle = (NetworkImageView) itemView
					.findViewById(R.id.elite_class_detailimg);
			TextView tvAuthor = (TextView) itemView
					.findViewById(R.id.elite_class_detailabstract);

			TextView tvContent = (TextView) itemView
					.findViewById(R.id.tv_article_content);

			TextView tvTitle = (TextView) itemView
					.findViewById(R.id.elite_class_detailview);

			ViewUtils.setText(tvTitle, mainPageData.getTitle());

			ViewUtils.setText(tvAuthor, mainPageData.getZuozhe());
			ViewUtils.setText(tvContent, mainPageData.getNeirong());
			imgAticle.setImageUrl(
					"http://images.example/thumb/dress_640x420" + mainPageData.getPicture(), imageLoader);
			imgAticle.setErrorImageResId(R.drawable.img_default_style2);
			imgAticle.setDefaultImageResId(R.drawable.img_default_style2);
			itemView.setOnClickListener(new ArticleClickListener(this,
					mainPageData));

			itemLayout.addView(itemView);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_header:
			((MainActivity) getActivity()).onHeaderClick();
			break;
		case R.id.btn_tel:
			Dialer.call(getActivity(), "400-555-0100");
			break;
		case R.id.btn_view_apartment_list:
			startActivity(new Intent(getActivity(), ApartmentListActivity.class));
			break;
		case R.id.btn_search:
			startActivity(new Intent(getActivity(), SearchTxtActivity.class));
			break;
		case R.id.layout_tab1:
			startWhyNorranix(0);
			break;
		case R.id.layout_tab2:
			startWhyNorranix(1);
			break;
		case R.id.layout_tab3:
			startWhyNorranix(2);
			break;
		case R.id.layout_tab4:
			startWhyNorranix(3);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_a, container, false);
		// Each view creation gets a new queue and image loader, built before initViews so the fill
		// methods can load images through them.
		requestQueue = Volley.newRequestQueue(getActivity());
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		initViews(rootView);
		// setClickListeners also calls loadMainPage; it is reached through initViews as well as
		// here.
		setClickListeners(rootView);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The queue is stopped with its view; onCreateView builds a fresh one next time.
		if (requestQueue != null) {
			requestQueue.stop();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the "MainScreen" page session that onResume starts.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

}
