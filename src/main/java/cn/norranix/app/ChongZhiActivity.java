/*
 * Runs the account top-up screen: it loads a notice and six preset amounts from PayService, lets
 * the user pick an amount (the sixth tile takes a typed amount) and a payment channel, then asks
 * the server for an order. Depending on the channel code, the order is paid through the Alipay SDK
 * on a worker thread, through the WeChat SDK, or by opening a web page. Alipay results come back
 * through mHandler, and WeChat success arrives as an EventBus event. Either path opens
 * ChongZhiSuccessActivity with request code 200, and this screen closes when that one returns
 * RESULT_OK.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.alipay.PayResult;
import cn.norranix.app.entity.ChongzhiMoneyItem;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PayOrderResult;
import cn.norranix.app.entity.PayOrderWeixinResult;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PayService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.DelayAction;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 账户充值
 * 
 */
public class ChongZhiActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Message codes for mHandler: SDK_PAY_FLAG carries the raw Alipay result string, and
	 * SDK_CHECK_FLAG is only shown as a toast.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * Channel code: 1 is Alipay, 2 is WeChat and 5 is the web-page channel. It is sent to the
	 * server as the payType string and picks the branch in getOrderInfo.
	 */
	private int payBy = 1;
	/**
	 * Set from the server's order response and forwarded to the success screen, so it must be
	 * filled before either payment result arrives.
	 */
	private String orderNum = "";

	private EditText edtMoney;
	private Button btn_pay;
	/**
	 * Index of the selected amount tile, from 0 to 5; 5 means the amount is read from edtMoney at
	 * pay time.
	 */
	private int payNum = 0;

	private CheckBox checkboxWeixin;
	private CheckBox checkboxZhifubao;
	private CheckBox checkboxYiwangtong;

	private LinearLayout layout1, layout2, layout3, layout4, layout5, layout6;
	private TextView money1, money2, money3, money4, money5, money6;
	private TextView info1, info2, info3, info4, info5, info6;
	private RelativeLayout layout_input;
	PayReq req;
	/**
	 * Built during construction with this activity as context, so it exists before onCreate runs.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

	private ArrayList<ChongzhiMoneyItem> mList;
	/**
	 * Amount text sent to the server; an empty value makes payByWay refuse to pay.
	 */
	private String chongMoney = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhi);

		// Lets onEvent receive the WeChat success event; it is paired with the unregister in
		// onDestroy.
		EventBus.getDefault().register(this);

		showTiXingDialog();

		initView();
	}

	/**
	 * Shows the server's reminder text in a dialog only when it is non-empty; a failed call only
	 * shows a toast.
	 */
	private void showTiXingDialog() {
		PayService service = new PayService(this);
		service.getChongzhiTiXing(new HttpCallback<GenEntity<EntityString>>() {

			@Override
			public void success(GenEntity<EntityString> t) {
				if (t.getRetsuces() == 1) {
					if (!ZUtil.isNullOrEmpty(t.getReqdata().getTixing()))
						showMessageDailog(t.getReqdata().getTixing());
				} else
					showToast("初始化错误：" + t.getRetmsg());
			}

			@Override
			public void error(String message) {
				showToast("初始化错误：" + message);
			}
		});
	}

	private void initView() {
		layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		layout4 = (LinearLayout) findViewById(R.id.layout4);
		layout5 = (LinearLayout) findViewById(R.id.layout5);
		layout6 = (LinearLayout) findViewById(R.id.layout6);
		layout_input = (RelativeLayout) findViewById(R.id.layout_input);
		money1 = (TextView) findViewById(R.id.money1);
		money2 = (TextView) findViewById(R.id.money2);
		money3 = (TextView) findViewById(R.id.money3);
		money4 = (TextView) findViewById(R.id.money4);
		money5 = (TextView) findViewById(R.id.money5);
		money6 = (TextView) findViewById(R.id.money6);

		info1 = (TextView) findViewById(R.id.info1);
		info2 = (TextView) findViewById(R.id.info2);
		info3 = (TextView) findViewById(R.id.info3);
		info4 = (TextView) findViewById(R.id.info4);
		info5 = (TextView) findViewById(R.id.info5);
		info6 = (TextView) findViewById(R.id.info6);

		req = new PayReq();
		msgApi.registerApp("YOUR_WECHAT_APP_ID");

		edtMoney = (EditText) findViewById(R.id.edt_money);

		findViewById(R.id.btn_reback).setOnClickListener(this);
		btn_pay = (Button) findViewById(R.id.btn_pay);
		btn_pay.setOnClickListener(this);
		findViewById(R.id.layout_payway_zhifubao).setOnClickListener(this);
		findViewById(R.id.layout_payway_weixin).setOnClickListener(this);
		findViewById(R.id.layout_payway_yiwangtong).setOnClickListener(this);

		checkboxWeixin = (CheckBox) findViewById(R.id.img_pay_weixin);
		checkboxZhifubao = (CheckBox) findViewById(R.id.img_pay_zhifubao);
		checkboxYiwangtong = (CheckBox) findViewById(R.id.img_pay_yiwangtong);

		// Alipay is the default channel until the user taps another one.
		payBy = 1;
		initChecked();

		getMoneyList();
	}

	/**
	 * Fills mList from the server for the current user and then draws the tiles; on failure mList
	 * stays null.
	 */
	private void getMoneyList() {
		PayService payService = new PayService(this);
		payService.getChongZhiAmount(Constant.userInfo.getUid() + "",
				new HttpCallback<GenEntity<ArrayList<ChongzhiMoneyItem>>>() {

					@Override
					public void success(GenEntity<ArrayList<ChongzhiMoneyItem>> t) {
						if (t.getRetsuces() == 1) {
							mList = t.getReqdata();
							setMoneyData();
						} else
							showToast(t.getRetmsg());
					}

					@Override
					public void error(String message) {
						showToast(message);
					}
				});
	}

	/**
	 * Expects mList to hold at least six items. Tile click listeners are attached only here, so a
	 * tile tap can never reach changeSelectedStauts while mList is still null.
	 */
	private void setMoneyData() {
		ZUtil.setTextOfTextView(money1, mList.get(0).getAmount());
		ZUtil.setTextOfTextView(money2, mList.get(1).getAmount());
		ZUtil.setTextOfTextView(money3, mList.get(2).getAmount());
		ZUtil.setTextOfTextView(money4, mList.get(3).getAmount());
		ZUtil.setTextOfTextView(money5, mList.get(4).getAmount());
		ZUtil.setTextOfTextView(money6, mList.get(5).getAmount());

		ZUtil.setTextOfTextView(info1, mList.get(0).getJifen());
		ZUtil.setTextOfTextView(info2, mList.get(1).getJifen());
		ZUtil.setTextOfTextView(info3, mList.get(2).getJifen());
		ZUtil.setTextOfTextView(info4, mList.get(3).getJifen());
		ZUtil.setTextOfTextView(info5, mList.get(4).getJifen());
		ZUtil.setTextOfTextView(info6, mList.get(5).getJifen());

		// Reselects the tile at index payNum's current value (0 on first load) so that chongMoney
		// has a starting amount.
		changeSelectedStauts(layout1, payNum);

		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);
	}

	/**
	 * Only one tile is selected at a time: all six are cleared first, then the given one is set.
	 */
	private void changeSelectedStauts(LinearLayout layout, int num) {
		layout1.setSelected(false);
		layout2.setSelected(false);
		layout3.setSelected(false);
		layout4.setSelected(false);
		layout5.setSelected(false);
		layout6.setSelected(false);

		layout.setSelected(true);

		if (num != 5) {
			// Drops the final character of the amount text, so "100元" becomes "100"; an empty
			// amount string would make substring throw.
			chongMoney = mList.get(num).getAmount()
					.substring(0, mList.get(num).getAmount().length() - 1);
			layout_input.setVisibility(View.GONE);
		} else {
			chongMoney = "";
			layout_input.setVisibility(View.VISIBLE);
		}
	}

	private void clearChecked() {
		checkboxWeixin.setChecked(false);
		checkboxZhifubao.setChecked(false);
		checkboxYiwangtong.setChecked(false);
	}

	/**
	 * Maps payBy to exactly one checked box; a value other than 1, 2 or 5 leaves all three
	 * unchecked.
	 */
	private void initChecked() {
		clearChecked();

		if (payBy == 1)
			checkboxZhifubao.setChecked(true);

		if (payBy == 2)
			checkboxWeixin.setChecked(true);
		
		if(payBy==5)
			checkboxYiwangtong.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// 发送EventBus告诉上个界面刷新钱包页面
			BaseEvent refreshEvent = new BaseEvent();
			// The refresh event is posted before leaving so that the previous screen reloads the
			// wallet balance.
			refreshEvent.what = EventType.EVENTBUS_REFRESHWALLET;
			EventBus.getDefault().post(refreshEvent);

			goback();
			break;

		case R.id.layout1:
			payNum = 0;
			changeSelectedStauts(layout1, payNum);
			break;
		case R.id.layout2:
			payNum = 1;
			changeSelectedStauts(layout2, payNum);
			break;
		case R.id.layout3:
			payNum = 2;
			changeSelectedStauts(layout3, payNum);
			break;
		case R.id.layout4:
			payNum = 3;
			changeSelectedStauts(layout4, payNum);
			break;
		case R.id.layout5:
			payNum = 4;
			changeSelectedStauts(layout5, payNum);
			break;
		case R.id.layout6:
			payNum = 5;
			changeSelectedStauts(layout6, payNum);
			break;
		case R.id.layout_payway_zhifubao:
			payBy = 1;
			initChecked();
			break;
		case R.id.layout_payway_weixin:
			payBy = 2;
			initChecked();
			break;
		case R.id.btn_pay:
			// Disables the Pay button while the DelayAction of 2 runs and enables it again on
			// stop, to stop repeated taps from creating several orders.
			DelayAction delayAction = new DelayAction(this, 2);
			delayAction.setOnTimeListener(new DelayAction.OnTimeListener() {

				@Override
				public void onTime(int second) {

				}

				@Override
				public void onStop() {
					btn_pay.setEnabled(true);
				}

				@Override
				public void onStart() {
					btn_pay.setEnabled(false);
				}
			});
			delayAction.start();

			payByWay(payBy);
			break;
		}
	}

	/**
	 * For example, with payNum 5 and input "  50 ", chongMoney becomes "50" and an order is
	 * requested; blank input trims to "" and shows the toast instead.
	 */
	private void payByWay(int payWay) {
		if (payNum == 5) {
			chongMoney = edtMoney.getText().toString().trim();
			layout_input.setVisibility(View.VISIBLE);
		}
		if (!StringHelper.isNullOrEmpty(chongMoney)) {
			switch (payWay) {
			case 1:
				getOrderInfo(chongMoney, Constant.userInfo.getUid() + "", payWay + "");
				break;
			case 2:

				getOrderInfo(chongMoney, Constant.userInfo.getUid() + "", payWay + "");

				break;
			case 5:
				getOrderInfo(chongMoney, Constant.userInfo.getUid() + "", payWay + "");
				break;
			}
		} else {
			showToast("请输入金额后再进行充值");
		}
	}

	/**
	 * On success it stores the order number first, then dispatches on payType: "1" goes to Alipay
	 * with the signed order string, "2" asks the server for WeChat prepay data, and "5" opens the
	 * returned URL in WapCMBKBActivity.
	 */
	private void getOrderInfo(String money, String uid, final String payType) {
		PayService payService = new PayService(this);
		payService.getChongZhiPayOrder(money, uid, payType,
				new HttpCallback<GenEntity<PayOrderResult>>() {

					@Override
					public void success(GenEntity<PayOrderResult> t) {
						if (t.getRetsuces() == 1) {
							orderNum = t.getReqdata().getOrderNum();
							if ("1".equals(payType))
								payByAli(t.getReqdata().getRsaStr(), t.getReqdata().getRsaResult());
							else if ("2".equals(payType))
								weixinPayOrder(t.getReqdata().getBody(), t.getReqdata().getPrice(), t
										.getReqdata().getOrderNum());
							else if("5".endsWith(payType)){
								Intent intent = new Intent(ChongZhiActivity.this,WapCMBKBActivity.class);
								intent.putExtra("title", "一网通");
								intent.putExtra("isShare", false);
								intent.putExtra("url", t.getReqdata().getRsaStr());
								startActivity(intent);
							}
						} else
							Toast.makeText(ChongZhiActivity.this, t.getRetmsg(), Toast.LENGTH_SHORT).show();
					}

					@Override
					public void error(String message) {
						Toast.makeText(ChongZhiActivity.this, message, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Copies the server's prepay fields into the shared req and sends it to WeChat; the result
	 * comes back later as an EventBus event handled in onEvent.
	 */
	private void weixinPayOrder(String body, String total_fee, String out_trade_no) {
		PayService payService = new PayService(this);
		payService.weixinChongzhiPayOrder(body, total_fee, out_trade_no,
				new HttpCallback<GenEntity<PayOrderWeixinResult>>() {

					@Override
					public void success(GenEntity<PayOrderWeixinResult> t) {
						if (t.getRetsuces() == 1) {

							req.appId = t.getReqdata().getAppid();
							req.nonceStr = t.getReqdata().getNonce_str();
							req.partnerId = t.getReqdata().getMch_id();
							req.prepayId = t.getReqdata().getPrepay_id();
							// Fixed package value that goes into the WeChat request alongside the
							// server's signature.
							req.packageValue = "Sign=WXPay";
							req.timeStamp = t.getReqdata().getTimeStamp();
							req.sign = t.getReqdata().getSign();
							sendPayReq(req);
						}
					}

					@Override
					public void error(String message) {

					}
				});
	}

	public void payByAli(String orderInfo, String sign) {
		try {
			// If encoding fails, the raw signature is kept and the order string is still built.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For example, orderInfo "a=1" and signature "x" give a=1&sign="x"&sign_type="RSA".
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		// PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread and hands
		// its result to mHandler.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(ChongZhiActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Created on the thread that builds the activity, so the payment result is processed there and
	 * the UI code inside is allowed to run.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// Parses the raw Alipay result string so that the status code can be compared.
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();

				System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%resultStatus="
						+ resultStatus);

				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(ChongZhiActivity.this, "充值成功", Toast.LENGTH_SHORT).show();

					Intent intent = new Intent(ChongZhiActivity.this, ChongZhiSuccessActivity.class);

					intent.putExtra("orderNum", orderNum);
					// Request code 200 makes onActivityResult close this screen when the success
					// screen returns RESULT_OK.
					startActivityForResult(intent, 200);

				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(ChongZhiActivity.this, "充值结果确认中", Toast.LENGTH_SHORT)
								.show();

					} else {
						// 其他值判断为支付失败
						Toast.makeText(ChongZhiActivity.this, "充值失败", Toast.LENGTH_SHORT).show();

					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(ChongZhiActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};

	};

	/**
	 * Registers the app again before each send, then passes the filled request to WeChat.
	 */
	private void sendPayReq(PayReq req) {
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		msgApi.sendReq(req);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only code 200 is handled: RESULT_OK from the success screen also closes this screen. Any
		// other result, or any other code, keeps the user here.
		switch (requestCode) {
		case 200:
			if (resultCode == RESULT_OK) {
				goback();
			}
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called by EventBus for each posted BaseEvent. Only EVENTBUS_PAYBYWEIXIN acts, opening the
	 * success screen with the stored orderNum just as the Alipay path does.
	 */
	public void onEvent(BaseEvent event) {
		if (event.what == EventType.EVENTBUS_PAYBYWEIXIN) {
			System.out
					.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$Event  Toast");

			Intent intent = new Intent(ChongZhiActivity.this, ChongZhiSuccessActivity.class);

			intent.putExtra("orderNum", orderNum);
			startActivityForResult(intent, 200);

		}
	}
}
