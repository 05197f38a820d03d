/*
 * Referral-reward screen: it fetches the user's reward data, shows the amounts with highlighted
 * spans, opens a page of earned rewards, and shares an invitation through QQ, Sina Weibo or
 * WeChat. ShareSDK is initialised in onCreate before any share runs. The click listeners for the
 * reward text and the invite button are attached only in fillData, after a successful response, so
 * mTuijian is set whenever those clicks run.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.dialog.ShareDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TuijinItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.share.QQShare;
import cn.norranix.app.share.SinaShare;
import cn.norranix.app.share.WXShare;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * @content 推荐有奖
 */
public class TuijianActivity extends BaseActivity implements View.OnClickListener{

	private TextView yihuoMoney;
	private TextView money;
	private TextView word;
	private TextView txtButton;
	private TuijinItem mTuijian;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuijian);
		ShareSDK.initSDK(this);
		initView();
	}

	private void initView(){
		yihuoMoney=(TextView) findViewById(R.id.txt_yihuo);
		money=(TextView) findViewById(R.id.txt_money);
		word=(TextView) findViewById(R.id.txt_word);
		txtButton=(TextView) findViewById(R.id.txt_yaoqing);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		
		getData();
	}
	
	private void getData(){
		if (isNetworkConnected(this)) {
			// The uid is sent as a string, so Constant.userInfo must be set before this screen
			// opens.
			new PublicService(this).getTuijianyoujiang(Constant.userInfo.getUid()+"", new HttpCallback<GenEntity<TuijinItem>>() {

				@Override
				public void success(GenEntity<TuijinItem> t) {
					// Only retsuces 1 fills the views; otherwise the server message is shown and
					// both clickable views stay without listeners.
					if(t.getRetsuces()==1){
						mTuijian=t.getReqdata();
						fillData();
					}else{
						Toast.makeText(getApplicationContext(), t.getRetmsg(), Toast.LENGTH_SHORT).show();
					}
					
				}

				@Override
				public void error(String message) {
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			Toast.makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
		}
		
	}
	
	private void fillData(){
		yihuoMoney.setOnClickListener(this);
		txtButton.setOnClickListener(this);
		money.setText(mTuijian.getYhqMoney());
		
		// "已获" is two characters, so the span runs from 2 to 2 plus the amount's length: for an
		// amount of "50" the text is "已获50元>" and characters 2 to 4 turn yellow.
		String dateString ="已获"+mTuijian.getJiangMoney()+"元>" ;
		SpannableString dateSpannable = new SpannableString(dateString);

		dateSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 2, mTuijian.getJiangMoney().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		yihuoMoney.setText(dateSpannable);
		
		// The fixed text before the first amount is 18 characters, and the text between the two
		// amounts is 10. So the coupon amount starts at 18 and the reward amount at its length
		// plus 28. For "100" and "20", the spans are 18 to 21 and 31 to 33. Changing either piece
		// of text means changing these offsets.
		dateString ="邀请朋友入住魔飞公寓，你的朋友将得到"+mTuijian.getYhqMoney()+"元房租抵扣券，你可得"+mTuijian.getTuiJiangMoney()+"元的现金奖励！";
		SpannableString dateSpannable1 = new SpannableString(dateString);

		dateSpannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow2)), 18, mTuijian.getYhqMoney().length()+18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		dateSpannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow2)), mTuijian.getYhqMoney().length()+28, mTuijian.getYhqMoney().length()+28+mTuijian.getTuiJiangMoney().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		word.setText(dateSpannable1);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_yihuo:
			Intent intent=new Intent(this, WapActivity.class);
			intent.putExtra("title", "已获得奖励");
			intent.putExtra("isShare", false);
			intent.putExtra("url", mTuijian.getJiangUrl());
			startActivity(intent);
			break;
		case R.id.txt_yaoqing:
			final ShareDialog dialogShare=new ShareDialog(this, R.style.dialog);
			dialogShare.setOnOkListener(new ShareDialog.OnOkListener() {
				@Override
				public void onOk(int shareType) {
					shareByType(shareType);
					dialogShare.dismiss();
				}
			});
			dialogShare.show();
			break;
		}
	}

	/**
	 * Types 1 to 4 pick QQ, Sina, WeChat friends and WeChat Moments; any other value shares
	 * nothing. Sina gets no separate link argument, so the link is appended to the description
	 * after a dash.
	 */
	private void shareByType(int type) {
		switch (type) {
		case 1:
			new QQShare(this).share(mTuijian.getShareTitle(), mTuijian.getShareDesc(), getShareUrl(), mTuijian.getShareImgUrl());
			break;
		case 2:
			new SinaShare(this).share(mTuijian.getShareTitle(), mTuijian.getShareDesc() + "-" +getShareUrl(), mTuijian.getShareImgUrl());
			break;
		case 3:
			new WXShare(this).share(mTuijian.getShareTitle(), mTuijian.getShareDesc(), getShareUrl(), mTuijian.getShareImgUrl(), Wechat.NAME);
			break;
		case 4:
			new WXShare(this).share(mTuijian.getShareTitle(), mTuijian.getShareDesc(), getShareUrl(), mTuijian.getShareImgUrl(), WechatMoments.NAME);
			break;
		default:
			break;
		}
	}

	/**
	 * Every channel in shareByType takes its link from here, which passes the share URL through
	 * getReplaceString with "app=1" and an empty string.
	 */
	private String getShareUrl(){
		String str = StringHelper.getReplaceString(mTuijian.getShareUrl(), "app=1", "");
		return str;	
	}
}
