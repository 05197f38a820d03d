/*
 * Confirms a submitted request and shows the assigned manager's name, phone and avatar, with a
 * tap-to-call row. The "type" extra picks the message: "tongzhi" gives the vacancy-notice wording,
 * and any other value or none gives the booking wording. Its back button returns RESULT_OK with
 * the incoming intent, which the calling form uses to close itself as well.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;

import cn.norranix.app.entity.GuanjiaInfo;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.util.CallUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

/**
 * 约看成功
 */
public class YuekanSuccessActivity extends BaseActivity implements View.OnClickListener {
	private GuanjiaInfo guanjia;
	private NetworkImageView img;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	/**
	 * Default booking message, used when the "type" extra is absent.
	 */
	private String word="亲爱的家人，您的预约已成功，请保持电话畅通，示例管家会尽快与您联系，谢谢！";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuekan_success);
		if (fromIntent.getSerializableExtra("GuanjiaInfo")==null) {
			finish();
		}else {
			guanjia=(GuanjiaInfo)fromIntent.getSerializableExtra("GuanjiaInfo");
			// Only "tongzhi" changes the wording; every other type sets the same text as the
			// default.
			if (fromIntent.getStringExtra("type")!=null) {
				if (fromIntent.getStringExtra("type").equals("tongzhi")) {
					word="亲爱的家人，我们已收到您提交的信息，空房时我们的管家会及时与您联系！";
				}else {
					word="亲爱的家人，您的预约已成功，请保持电话畅通，示例管家会尽快与您联系，谢谢！";
				}
			}
			
			// Each instance gets its own request queue for the avatar, and onDestroy stops it.
			mRequestQueue = Volley.newRequestQueue(this);
			mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
			initView();
		}
		
	}
	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.layout_call).setOnClickListener(this);
		
		ZUtil.setTextOfTextView(findViewById(R.id.txt_word), word);
		ZUtil.setTextOfTextView(findViewById(R.id.txt_name), "管家："+guanjia.getXingming());
		img=(NetworkImageView)findViewById(R.id.img_touxiang);
		ZUtil.setTextOfTextView(findViewById(R.id.txt_name), "管家："+guanjia.getXingming());
		// Shows the hotline when the manager has no mobile, the same number the call row dials.
		ZUtil.setTextOfTextView(findViewById(R.id.txt_phone), "电话："+(StringHelper.isNullOrEmpty(guanjia.getMobile())?"400-0000-000":guanjia.getMobile()));
		img.setImageUrl(guanjia.getTouxiang(), mImageLoader);
		img.setErrorImageResId(R.drawable.icon_head_default);
		img.setDefaultImageResId(R.drawable.icon_head_default);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// RESULT_OK here makes YuekanInfoActivity's onActivityResult for code 101 call goback
			// as well.
			gobackWithResult(RESULT_OK, fromIntent);
			break;
		case R.id.layout_call:
			// Dials the manager's own mobile, or the hotline shown above when there is none.
			CallUtil.callWithEdit(this, StringHelper.isNullOrEmpty(guanjia.getMobile())?"400-0000-000":guanjia.getMobile());
			break;
		default:
			break;
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		// The queue is null when onCreate finished early for a missing GuanjiaInfo extra.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroy();
	}
}
