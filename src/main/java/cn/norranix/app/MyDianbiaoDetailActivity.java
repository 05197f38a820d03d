/*
 * Shows one fee detail record, looked up by the "id" extra. onCreate reads the id, then initView
 * binds the text views and calls getData. The asynchronous callback stores the returned
 * DianfeiDetail and calls fillData to write it into those views. The views are always bound before
 * fillData can run, because getData is only started as the last step of initView. The back button
 * leaves through goback.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.norranix.app.entity.DianfeiDetail;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.DianBiaoService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

public class MyDianbiaoDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private DianBiaoService mService;

	private TextView TitleFJ;
	private TextView TitleGG;
	private TextView allMoney;
	private TextView ggNum;
	private TextView ggDu;
	private TextView ggMoney;
	private TextView fjNum;
	private TextView fjDu;
	private TextView fjMoney;
	/**
	 * Request key taken from the "id" extra. It stays as the empty string when the extra is null
	 * or empty.
	 */
	private String id = "";

	private DianfeiDetail detailData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_dianfei);
		mService = new DianBiaoService(this);
		if (!ZUtil.isNullOrEmpty(getIntent().getStringExtra("id"))) {
			id = getIntent().getStringExtra("id");
		} else {
			goback();
		}
		initView();
	}

	private void initView() {
		TitleFJ = (TextView) findViewById(R.id.txt_fangjian);
		TitleGG = (TextView) findViewById(R.id.txt_gonggong);
		allMoney = (TextView) findViewById(R.id.txt_money_all);
		allMoney = (TextView) findViewById(R.id.txt_money_all);
		ggNum = (TextView) findViewById(R.id.txt_gg_num);
		ggDu = (TextView) findViewById(R.id.txt_gg_du);
		ggMoney = (TextView) findViewById(R.id.txt_gg_money);
		fjNum = (TextView) findViewById(R.id.txt_fj_num);
		fjDu = (TextView) findViewById(R.id.txt_fj_du);
		fjMoney = (TextView) findViewById(R.id.txt_fj_money);

		findViewById(R.id.btn_reback).setOnClickListener(this);
		getData();
	}

	/**
	 * Sends the current user's uid, made into a string by concatenation, together with the id.
	 * When the retsuces flag is 1, the payload is kept in detailData and shown. Any other flag
	 * shows the server message as a toast, and a transport error toasts its message; in both cases
	 * the views keep their layout text.
	 */
	private void getData() {
		mService.getDianfeiDetail(Constant.userInfo.getUid() + "", id,
				new HttpCallback<GenEntity<DianfeiDetail>>() {

					@Override
					public void success(GenEntity<DianfeiDetail> t) {
						if (t.getRetsuces() == 1) {
							detailData = t.getReqdata();
							fillData();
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

	private void fillData() {
		// Both titles embed the same date from the detail, wrapped in full-width brackets after a
		// fixed label.
		ZUtil.setTextOfTextView(TitleGG, "公共电表（" + detailData.getDate() + "）");
		ZUtil.setTextOfTextView(TitleFJ, "房间电表（" + detailData.getDate() + "）");
		ZUtil.setTextOfTextView(allMoney, detailData.getTotalMoney());
		ZUtil.setTextOfTextView(allMoney, detailData.getTotalMoney());
		ZUtil.setTextOfTextView(allMoney, detailData.getTotalMoney());

		// The two groups are filled from matching getters. The Gonggong values go into the gg
		// views and the Fangjian values into the fj views, in the same order of Dushu, Dianliang
		// and Money.
		ZUtil.setTextOfTextView(ggNum, detailData.getGonggongDushu());
		ZUtil.setTextOfTextView(ggDu, detailData.getGonggongDianliang());
		ZUtil.setTextOfTextView(ggMoney, detailData.getGonggongMoney());

		ZUtil.setTextOfTextView(fjNum, detailData.getFangjianDushu());
		ZUtil.setTextOfTextView(fjDu, detailData.getFangjianDianliang());
		ZUtil.setTextOfTextView(fjMoney, detailData.getFangjianMoney());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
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
		super.onDestroy();
	}

}
