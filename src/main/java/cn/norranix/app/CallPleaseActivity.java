/*
 * Shows the phone number and avatar of the current user's guanjia and lets the user dial that
 * number. On create it reuses the guanjia cached in the static Constant.guanjiaInfo, or fetches
 * the user's apartment through PassportService and stores the result back into that shared static,
 * so later visits skip the request. When no mobile number is known, a fixed fallback number is
 * shown and dialled instead. The Volley queue made in onCreate backs the avatar ImageLoader and is
 * stopped in onDestroy.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.GuanjiaInfo;
import cn.norranix.app.entity.MyApartment;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.CallUtil;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

public class CallPleaseActivity extends BaseActivity implements
		View.OnClickListener {

	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	private GuanjiaInfo guanjia;
	private NetworkImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_please);
		// This activity owns the queue, and onDestroy stops it, so avatar loads end with the
		// screen.
		mRequestQueue = Volley.newRequestQueue(this);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		initView();
		if (Constant.guanjiaInfo != null) {
			guanjia = Constant.guanjiaInfo;
			fillGuanjiaInfo();
		} else {
			getGuanjiaInfo();
		}

	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_call).setOnClickListener(this);
	}

	/**
	 * The view is looked up on every call because this runs both from onCreate and from the fetch
	 * callback. The branch tests the shared static rather than the guanjia field, and a null or
	 * empty mobile falls back to the fixed number.
	 */
	private void fillGuanjiaInfo() {
		img = (NetworkImageView) findViewById(R.id.img_touxiang);
		if (Constant.guanjiaInfo != null) {

			ZUtil.setTextOfTextView(findViewById(R.id.txt_phone), StringHelper
					.isNullOrEmpty(guanjia.getMobile()) ? "400-0123-456" : guanjia.getMobile());
			img.setImageUrl(guanjia.getTouxiang(), mImageLoader);
		} else {
			ZUtil.setTextOfTextView(findViewById(R.id.txt_phone), "400-0123-456");
		}
		// The error and default images apply to the avatar whichever branch ran, including when no
		// URL was set.
		img.setErrorImageResId(R.drawable.icon_head_default);
		img.setDefaultImageResId(R.drawable.icon_head_default);
	}

	// 取我的当前居住管家信息
	private void getGuanjiaInfo() {
		// Constant.userInfo must be set before this runs. If retsuces is not 1, only the message
		// is toasted: nothing is cached and the phone text keeps its layout value.
		new PassportService(this).getMyApartment(Constant.userInfo.getUid(),
				new HttpCallback<GenEntity<MyApartment>>() {
					@Override
					public void success(GenEntity<MyApartment> t) {
						if (t.getRetsuces() == 1) {
							Constant.guanjiaInfo = t.getReqdata().getGuanjia();
							guanjia = Constant.guanjiaInfo;
							fillGuanjiaInfo();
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			gobackWithResult(RESULT_OK, fromIntent);
			break;
		case R.id.btn_call:
			// With nothing cached, a tap on call only starts the fetch again, so the user must tap
			// once more after it succeeds to dial.
			if (Constant.guanjiaInfo != null) {
				CallUtil.callWithEdit(this, StringHelper.isNullOrEmpty(guanjia.getMobile())
						? "400-0123-456" : guanjia.getMobile());
			} else {
				getGuanjiaInfo();
			}
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// This guard keeps onDestroy from failing if onCreate never created the queue.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroy();
	}
}
