/*
 * Shows the logged-in user's avatar and nickname along with the privileges of VIP tiers 0 to 5. If
 * the user is logged in, it fills the header and requests MyTeQuan. The returned level selects a
 * tier through setVIPBackground, which marks that tier's icon, sets the header badge and rebuilds
 * the privilege rows through changeVIPstatus. Tapping a tier icon loads that tier's list into
 * list_TQ and rebuilds the rows the same way. The Volley queue created in onCreate feeds the
 * avatar ImageLoader and is stopped in onDestroy.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MyTeQuan;
import cn.norranix.app.entity.MyTeQuanVIPDetail;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.PingFenService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.CircleNetworkImage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * VIP特权
 * 
 */
public class TeQuanActivity extends BaseActivity implements View.OnClickListener {

	private CircleNetworkImage img_header;
	private ImageLoader mImageLoader;
	private RequestQueue mRequestQueue;
	/**
	 * The tier icons v0 to v5 match the tiers mTQ.getV0() to getV5() and the numbers 0 to 5 used
	 * in getCurrentVIP.
	 */
	private ImageView v0, v1, v2, v3, v4, v5, img_header_vip;
	/**
	 * Stays 0 until getMyTeQuan succeeds.
	 */
	private int VIP = 0;// vip的等级
	/**
	 * Must be set through getCurrentVIP before each changeVIPstatus call, because fillQuestions
	 * reads it.
	 */
	private ArrayList<MyTeQuanVIPDetail> list_TQ;
	private LinearLayout layout;
	private HorizontalScrollView scrollView;

	/**
	 * Null until the first successful response; getCurrentVIP checks for this.
	 */
	private MyTeQuan mTQ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_tequan);
		mRequestQueue = Volley.newRequestQueue(this);
		// The ImageLoader uses this queue with a BitmapCache, and fillHeader passes it to the
		// avatar view.
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		initView();
	}

	private void initView() {
		layout = (LinearLayout) findViewById(R.id.layout);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
		v0 = (ImageView) findViewById(R.id.img_v0);
		v1 = (ImageView) findViewById(R.id.img_v1);
		v2 = (ImageView) findViewById(R.id.img_v2);
		v3 = (ImageView) findViewById(R.id.img_v3);
		v4 = (ImageView) findViewById(R.id.img_v4);
		v5 = (ImageView) findViewById(R.id.img_v5);
		img_header_vip = (ImageView) findViewById(R.id.img_header_vip);
		img_header = (CircleNetworkImage) findViewById(R.id.img_header);
		v0.setOnClickListener(this);
		v1.setOnClickListener(this);
		v2.setOnClickListener(this);
		v3.setOnClickListener(this);
		v4.setOnClickListener(this);
		v5.setOnClickListener(this);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		// Without a login, no header is filled and no request is made; a dialog is shown instead.
		if (Constant.isLogin) {
			fillHeader();
			getTeQuanData();
		} else {
			showMessageGobackDailog("温馨提示", "登录已过期，请重新登录！");
		}
	}

	private void getTeQuanData() {
		new PingFenService(this)
				.getMyTeQuan(new HttpCallback<GenEntity<MyTeQuan>>() {

					@Override
					public void success(GenEntity<MyTeQuan> t) {
						if (t.getRetsuces() == 1) {
							mTQ = t.getReqdata();
							VIP = t.getReqdata().getLevel();
							setVIPBackground(VIP);
						} else {
							showToast(t.getRetmsg());
						}
					}

					@Override
					public void error(String message) {
						showToast(message);
					}
				});
	}

	/**
	 * Besides returning tier vip's privilege list, it writes that tier's title into txt_info.
	 * Before data arrives it returns an empty list, so tapping a tier then clears the rows instead
	 * of reading mTQ.
	 */
	private ArrayList<MyTeQuanVIPDetail> getCurrentVIP(int vip) {
		ArrayList<MyTeQuanVIPDetail> list = null;
		// data not loaded yet
		if (mTQ == null) {
			return new ArrayList<MyTeQuanVIPDetail>();
		}
		switch (vip) {
		case 0:
			ZUtil.setTextOfTextView(findViewById(R.id.txt_info),
					mTQ.getV0().getTitle());
			list = mTQ.getV0().getTequan();
			break;
		case 1:
			ZUtil.setTextOfTextView(findViewById(R.id.txt_info),
					mTQ.getV1().getTitle());
			list = mTQ.getV1().getTequan();
			break;
		case 2:
			ZUtil.setTextOfTextView(findViewById(R.id.txt_info),
					mTQ.getV2().getTitle());
			list = mTQ.getV2().getTequan();
			break;
		case 3:
			ZUtil.setTextOfTextView(findViewById(R.id.txt_info),
					mTQ.getV3().getTitle());
			list = mTQ.getV3().getTequan();
			break;
		case 4:
			ZUtil.setTextOfTextView(findViewById(R.id.txt_info),
					mTQ.getV4().getTitle());
			list = mTQ.getV4().getTequan();
			break;
		case 5:
			ZUtil.setTextOfTextView(findViewById(R.id.txt_info),
					mTQ.getV5().getTitle());
			list = mTQ.getV5().getTequan();
			break;
		default:
			break;
		}

		return list;
	}

	private void fillHeader() {
		// Any exception while filling the header, for example with no userInfo, is caught and
		// leaves the header as laid out.
		try {
			img_header.setImageUrl(StringHelper.getReplaceString(
					Constant.userInfo.getTouxiang(), "yuantu", "b"),
					mImageLoader);
			String nickName = Constant.userInfo.getNicheng();
			// When the nickname is null or empty, the text comes from ZUtil.getSecretPhone applied
			// to the mobile number.
			if (StringHelper.isNullOrEmpty(nickName)) {
				nickName = ZUtil.getSecretPhone(Constant.userInfo.getMobile());
			}
			((TextView) findViewById(R.id.txt_user_name)).setText(nickName);
		} catch (Exception e) {
		}
	}

	/**
	 * Only the user's own level gets the _sel icon background and the header badge. Tier taps in
	 * onClick change only the selected state and the rows. Levels 3 to 5 also scroll the tier
	 * strip.
	 */
	private void setVIPBackground(int num) {
		list_TQ = getCurrentVIP(num);
		switch (num) {
		case 0:
			v0.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_v0_sel));
			img_header_vip.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_header_v0));
			changeVIPstatus(v0);
			break;
		case 1:
			v1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_v1_sel));
			img_header_vip.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_header_v1));
			changeVIPstatus(v1);
			break;
		case 2:
			v2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_v2_sel));
			img_header_vip.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_header_v2));
			changeVIPstatus(v2);
			break;
		case 3:
			v3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_v3_sel));
			img_header_vip.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_header_v3));
			changeVIPstatus(v3);
			moveScrollViewToRight();
			break;
		case 4:
			v4.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_v4_sel));
			img_header_vip.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_header_v4));
			changeVIPstatus(v4);
			moveScrollViewToRight();
			break;
		case 5:
			v5.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_v5_sel));
			img_header_vip.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_header_v5));
			changeVIPstatus(v5);
			moveScrollViewToRight();
			break;
		default:
			break;
		}
	}

	/**
	 * Clears all six icons before selecting v, so exactly one tier appears selected, then rebuilds
	 * the rows from list_TQ.
	 */
	private void changeVIPstatus(ImageView v) {
		v0.setSelected(false);
		v1.setSelected(false);
		v2.setSelected(false);
		v3.setSelected(false);
		v4.setSelected(false);
		v5.setSelected(false);
		v.setSelected(true);
		fillQuestions();
	}

	private void moveScrollViewToRight() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Scrolls 1000 px right after 500 ms; smoothScrollBy keeps the position within the
				// view's scroll range.
				scrollView.smoothScrollBy(1000, 0);
			}
		}, 500);
	}

	private void fillQuestions() {
		// Removing the old rows first lets a tier switch replace the list instead of appending to
		// it.
		layout.removeAllViews();
		for (int i = 0; i < list_TQ.size(); i++) {
			final int position = i;
			LinearLayout questionItem = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.item_list_tequan, null);
			ImageView icon = (ImageView) questionItem.findViewById(R.id.img_pic);
			TextView content = (TextView) questionItem
					.findViewById(R.id.txt_content);
			TextView val = (TextView) questionItem.findViewById(R.id.txt_val);
			ZUtil.setTextOfTextView(content, list_TQ.get(position).getName());
			ZUtil.setTextOfTextView(val, list_TQ.get(position).getVal());
			// Types 0 to 3 each have their own icon; any other type falls back to the type 0 icon.
			if (list_TQ.get(position).getType() == 0) {
				icon.setImageResource(R.drawable.icon_tequan_type0);
			} else if (list_TQ.get(position).getType() == 1) {
				icon.setImageResource(R.drawable.icon_tequan_type1);
			} else if (list_TQ.get(position).getType() == 2) {
				icon.setImageResource(R.drawable.icon_tequan_type2);
			} else if (list_TQ.get(position).getType() == 3) {
				icon.setImageResource(R.drawable.icon_tequan_type3);
			} else {
				icon.setImageResource(R.drawable.icon_tequan_type0);
			}
			layout.addView(questionItem);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Null check for a destroy that comes before onCreate assigned the queue; stopping it
		// halts pending avatar image requests.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		// Tier taps do not change VIP or the header badge; they only show that tier's title and
		// privileges.
		case R.id.img_v0:
			list_TQ = getCurrentVIP(0);
			changeVIPstatus(v0);
			break;
		case R.id.img_v1:
			list_TQ = getCurrentVIP(1);
			changeVIPstatus(v1);
			break;
		case R.id.img_v2:
			list_TQ = getCurrentVIP(2);
			changeVIPstatus(v2);
			break;
		case R.id.img_v3:
			list_TQ = getCurrentVIP(3);
			changeVIPstatus(v3);
			break;
		case R.id.img_v4:
			list_TQ = getCurrentVIP(4);
			changeVIPstatus(v4);
			break;
		case R.id.img_v5:
			list_TQ = getCurrentVIP(5);
			changeVIPstatus(v5);
			break;
		default:
			break;
		}
	}
}
