/*
 * Builds a "find more" page from a single getFindMoreAll request and fills four category sections
 * with its item lists. Tapping an item opens WapActivity with the item's URL and share data.
 * Tapping a section header opens ShequListActivity for that category. The section index used in
 * getCurrentLayout and the catid sent from onClick follow the same order: 1 kuaixun/news, 2 gushi,
 * 3 shenghuo, 4 zixun/hangye.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.entity.FindMoreAll;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.ZUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

public class FindMoreListActivity extends BaseActivity implements
		View.OnClickListener {

	private PublicService mService;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	/**
	 * Holds the header title for the next ShequListActivity, and onClick overwrites it before
	 * every launch, so this default is never sent.
	 */
	private String titleToOther = "示例社区";
	/**
	 * Holds the category id for the next launch, set together with titleToOther in onClick.
	 */
	private String catid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_more);
		mService = new PublicService(this);
		mRequestQueue = Volley.newRequestQueue(this);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		initView();
	}

	private void initView() {
		findViewById(R.id.txt_close).setOnClickListener(this);
		findViewById(R.id.layout_more_shenghuo).setOnClickListener(this);
		findViewById(R.id.layout_more_gushi).setOnClickListener(this);
		findViewById(R.id.layout_more_news).setOnClickListener(this);
		findViewById(R.id.layout_more_hangye).setOnClickListener(this);
		// The request starts here, so it runs once for each onCreate.
		loadData();
	}

	private void loadData() {

		mService.getFindMoreAll(new HttpCallback<GenEntity<FindMoreAll>>() {
			@Override
			public void success(GenEntity<FindMoreAll> t) {
				// A retsuces other than 1 is dropped without a message. A null or empty list
				// leaves its section as the layout defines it.
				if (t.getRetsuces() == 1) {

					if (t.getReqdata().getKuaixun() != null
							&& t.getReqdata().getKuaixun().size() > 0) {
						getCurrentLayout(1, t.getReqdata().getKuaixun());
					}
					if (t.getReqdata().getGushi() != null
							&& t.getReqdata().getGushi().size() > 0) {
						getCurrentLayout(2, t.getReqdata().getGushi());
					}
					if (t.getReqdata().getShenghuo() != null
							&& t.getReqdata().getShenghuo().size() > 0) {
						getCurrentLayout(3, t.getReqdata().getShenghuo());
					}
					if (t.getReqdata().getZixun() != null
							&& t.getReqdata().getZixun().size() > 0) {
						getCurrentLayout(4, t.getReqdata().getZixun());
					}

				}
			}

			@Override
			public void error(String message) {
				showToast(message);
			}

		});
	}

	/**
	 * Maps a section index to its container: 1 goes to layout_news, 2 to layout_gushi, 3 to
	 * layout_shenghuo, 4 to layout_hangye, and any other index does nothing. The layout variable
	 * declared in case 1 is reused by the later cases because they share one switch scope.
	 */
	private void getCurrentLayout(int index, ArrayList<NorranixFindItem> list) {
		switch (index) {
		case 1:
			LinearLayout layout = (LinearLayout) findViewById(R.id.layout_news);
			fillLayoutData(list, layout);
			break;
		case 2:
			layout = (LinearLayout) findViewById(R.id.layout_gushi);
			fillLayoutData(list, layout);
			break;
		case 3:
			layout = (LinearLayout) findViewById(R.id.layout_shenghuo);
			fillLayoutData(list, layout);
			break;
		case 4:
			layout = (LinearLayout) findViewById(R.id.layout_hangye);
			fillLayoutData(list, layout);
			break;
		}
	}

	private void fillLayoutData(ArrayList<NorranixFindItem> list,
			LinearLayout layout) {
		// Clearing first makes a repeated call replace the section's rows instead of appending
		// duplicates.
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final NorranixFindItem itemdata = list.get(i);
			RelativeLayout itemXml = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.item_findtolist, null);
			TextView title = (TextView) itemXml.findViewById(R.id.txt_title);

			NetworkImageView pic = (NetworkImageView) itemXml.findViewById(R.id.img_pic);
			System.out.println("555555-------------"+itemdata.getDaiBiaoTu());
			// The image URL is the fixed prefix with getDaiBiaoTu appended, so that value must be
			// a path suffix. A value of "/a.jpg" yields the prefix followed by "/a.jpg". The share
			// extras below pass the raw value without the prefix.
			pic.setImageUrl("http://tp.img.example/thumb/dress_640x420"+itemdata.getDaiBiaoTu(),
					mImageLoader);
			pic.setErrorImageResId(R.drawable.img_default_small);
			pic.setDefaultImageResId(R.drawable.img_default_small);
			ZUtil.setTextOfTextView(title, itemdata.getTitle());
			// Each listener captures its own final itemdata, so a tap opens the item from that
			// row, not the last one in the loop.
			itemXml.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(FindMoreListActivity.this,
							WapActivity.class);
					intent.putExtra("title", "示例社区");
					intent.putExtra("isShare", true);
					intent.putExtra("shareTitle", itemdata.getTitle());
					intent.putExtra("sharePic", itemdata.getDaiBiaoTu());
					intent.putExtra("url", itemdata.getUrl());
					startActivity(intent);
				}
			});
			layout.addView(itemXml);
		}

	}

	/**
	 * Returns a new map whose only entry is catid. HashMap stores a null catId as a null value.
	 */
	public HashMap<String, String> getMapOfSearchParam(String catId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("catid", catId);
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_close:
			goback();
			// The exit animation runs after goback, pairing no motion for the incoming screen with
			// dialog_exit for this one.
			overridePendingTransition(R.anim.do_nothing, R.anim.dialog_exit);
			break;
		case R.id.layout_more_shenghuo:
			catid = "3";
			titleToOther = "示例生活";
			startShequListActivity();
			break;
		case R.id.layout_more_gushi:
			catid = "2";
			titleToOther = "示例故事";
			startShequListActivity();
			break;
		case R.id.layout_more_news:
			catid = "1";
			titleToOther = "示例快讯";
			startShequListActivity();
			break;
		case R.id.layout_more_hangye:
			catid = "4";
			titleToOther = "行业资讯";
			startShequListActivity();
			break;
		}
	}

	/**
	 * Sends whatever catid and titleToOther the last onClick case set, so both must be assigned
	 * before this is called.
	 */
	private void startShequListActivity() {
		Intent intent = new Intent(FindMoreListActivity.this,
				ShequListActivity.class);
		intent.putExtra("catid", catid);
		intent.putExtra("title", titleToOther);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onDestroy() {
		// No null check is needed because onCreate always assigns the queue before the activity
		// can be destroyed.
		mRequestQueue.stop();
		super.onDestroy();
	}
}
