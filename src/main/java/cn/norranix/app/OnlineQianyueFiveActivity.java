/*
 * Runs the last step of an online signing. It loads a summary for a signing id and renders it as
 * title/value rows, lets the user pick a coupon and toggle the contract switch, then submits the
 * order and starts payment. The server summary fills shared fields (room number, appointment id,
 * coupon code, contract flag), and the coupon-change and submit requests send these back. Pay way
 * 1 runs the Alipay SDK on a worker thread and reports through mHandler; 2 requests a WeChat
 * prepay order, whose outcome arrives as an EventBus event; 3 opens the success screen directly.
 */
package cn.norranix.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.alipay.PayResult;
import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.dialog.PayWayDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.InfomationItem;
import cn.norranix.app.entity.OnlineQianyueFive;
import cn.norranix.app.entity.OnlineQianyueFiveBack;
import cn.norranix.app.entity.PayOrderWeixinResult;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 在线签约5-我的签约5
 * 
 */
@SuppressLint("HandlerLeak")
public class OnlineQianyueFiveActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra key for the signing id; onCreate closes the activity when it is absent.
	 */
	public static final String PARAM_ID = "qianyue_id";

	private LinearLayout layout_Info, layout_Hetong, layout_Mingxi, layout_Dingjin;
	private RelativeLayout layout_Youhui;
	private TextView price_pay, youhuiquan;
	private ImageView on_off;
	private Button submit;
	/**
	 * Latest summary from getData. The coupon dialog reads its coupon list, so it stays null until
	 * a load succeeds.
	 */
	private OnlineQianyueFive mOnline;
	private OnlineQianyueService mService;
	private View line_dingjin_top;

	/**
	 * Created during field initialization with this activity as context, and reused for every
	 * WeChat payment.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(OnlineQianyueFiveActivity.this, null);
	/**
	 * A single request object, filled in by weixinPayOrder and sent by sendPayReq.
	 */
	private PayReq req;
	private String qianyue_id = "";
	private String fangjian_bianhao;
	private String yuyue_id;
	/**
	 * Coupon code sent on submit. It starts as the summary's value and is replaced when a coupon
	 * is picked in the dialog.
	 */
	private String yhq_bianhao;
	/**
	 * 1 means the contract switch is on. It is mirrored by on_off's selected state and sent on
	 * submit as "0" or "1".
	 */
	private int is_Hetong = 1;

	/**
	 * Pay-way code (1, 2 or 3) from the pay-way dialog, sent to the server with the order.
	 */
	private int currentPayWay = 1;

	/**
	 * Order number from the submit response, forwarded to the success screen by every pay path.
	 */
	private String orderNum = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_qianyue5);

		// With no id, the return skips service setup, EventBus registration and loading.
		if (getIntent().getStringExtra(PARAM_ID) != null) {
			qianyue_id = getIntent().getStringExtra(PARAM_ID);
		} else {
			goback();
			return;
		}

		mService = new OnlineQianyueService(this);
		// Needed so onEvent receives the WeChat payment result; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		getData();
		initView();
	}

	private void initView() {
		req = new PayReq();
		msgApi.registerApp("YOUR_WECHAT_APP_ID");

		layout_Info = (LinearLayout) findViewById(R.id.layout_info);
		layout_Hetong = (LinearLayout) findViewById(R.id.layout_hetong);
		layout_Mingxi = (LinearLayout) findViewById(R.id.layout_mingxi);
		layout_Youhui = (RelativeLayout) findViewById(R.id.layout_youhuiquan);
		layout_Dingjin = (LinearLayout) findViewById(R.id.layout_dingjin);
		line_dingjin_top = findViewById(R.id.line_dingjin_top);
		price_pay = (TextView) findViewById(R.id.txt_all_price);
		youhuiquan = (TextView) findViewById(R.id.txt_youhuiquan);
		on_off = (ImageView) findViewById(R.id.img_on_off);
		submit = (Button) findViewById(R.id.btn_pay);

		layout_Youhui.setOnClickListener(this);
		on_off.setOnClickListener(this);
		submit.setOnClickListener(this);

	}

	/**
	 * On retsuces 1, stores the summary and renders it; otherwise it shows the server message. It
	 * is also called again after a coupon change, so totals and rows are rebuilt from the server.
	 */
	private void getData() {
		mService.getOnlineFiveInfo(qianyue_id + "", new HttpCallback<GenEntity<OnlineQianyueFive>>() {

			@Override
			public void success(GenEntity<OnlineQianyueFive> t) {
				if (t.getRetsuces() == 1) {
					mOnline = t.getReqdata();
					fillData(mOnline);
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

	private void fillData(OnlineQianyueFive mm) {
		fillDetailData(layout_Info, mm.getQyr());
		fillDetailData(layout_Hetong, mm.getHetong());
		fillDetailData(layout_Mingxi, mm.getMingxi());
		// Only the first coupon entry's value is shown as the current coupon label.
		if (mm.getYouhuiquan() != null && mm.getYouhuiquan().size() != 0) {
			InfomationItem yhq = mm.getYouhuiquan().get(0);
			fillYouhuiquanlData(yhq.getVal());
		}
		fillDingJinData(layout_Dingjin, mm.getDingjin());
		// Each reload overwrites the local contract toggle and coupon choice with the server's
		// values.
		is_Hetong = mm.getIs_hetong();
		fangjian_bianhao = mm.getFangjian_bianhao();
		yuyue_id = mm.getYuyue_id();
		yhq_bianhao = mm.getYouhuiquan_bianma();
		on_off.setSelected(is_Hetong == 1);
		ZUtil.setTextOfTextView(price_pay, mm.getFee_s_total());

		// The coupon row is shown only when there are coupons to choose from; nothing here hides
		// it again.
		if (mm.getYouhuiquan_dialog() != null && mm.getYouhuiquan_dialog().size() != 0) {
			layout_Youhui.setVisibility(View.VISIBLE);
		}

		if (mm.getDingjin() != null && mm.getDingjin().size() != 0) {
			line_dingjin_top.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Rebuilds the layout with one row per item. A null or empty list returns early and leaves the
	 * previous rows in place. For example, 3 items give 3 rows, with the divider hidden on the
	 * third.
	 */
	private void fillDetailData(LinearLayout layout, final ArrayList<InfomationItem> list) {
		if (list == null || list.size() == 0) {
			return;
		}
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final int position = i;
			RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_online_queren, null);
			TextView title = (TextView) itemLayout.findViewById(R.id.txt_title);
			TextView context = (TextView) itemLayout.findViewById(R.id.txt_context);
			View line = itemLayout.findViewById(R.id.line);

			ZUtil.setTextOfTextView(title, list.get(position).getName());
			ZUtil.setTextOfTextView(context, list.get(position).getVal());

			if (i == list.size() - 1) {
				line.setVisibility(View.GONE);
			}

			layout.addView(itemLayout);
		}
	}

	private void fillYouhuiquanlData(String text) {
		youhuiquan.setText(text);
		youhuiquan.setTextColor(getResources().getColor(R.color.black));
	}

	/**
	 * Same row building as fillDetailData, except the value text is drawn in red.
	 */
	private void fillDingJinData(LinearLayout layout, final ArrayList<InfomationItem> list) {
		if (list == null || list.size() == 0) {
			return;
		}
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final int position = i;
			RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_online_queren, null);
			TextView title = (TextView) itemLayout.findViewById(R.id.txt_title);
			TextView context = (TextView) itemLayout.findViewById(R.id.txt_context);
			View line = itemLayout.findViewById(R.id.line);

			ZUtil.setTextOfTextView(title, list.get(position).getName());
			ZUtil.setTextOfTextView(context, list.get(position).getVal());
			context.setTextColor(OnlineQianyueFiveActivity.this.getResources().getColor(R.color.red));

			if (i == list.size() - 1) {
				line.setVisibility(View.GONE);
			}

			layout.addView(itemLayout);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reback:
				goback();
				break;
			case R.id.btn_pay:
				final PayWayDialog dialogPayWay = new PayWayDialog(OnlineQianyueFiveActivity.this, R.style.dialog);
				dialogPayWay.setData(1);
				dialogPayWay.setOnOkListener(new PayWayDialog.OnOkListener() {
					@Override
					public void onOk(int payBy) {
						// A payBy value other than 1, 2 or 3 leaves the previous currentPayWay,
						// which is still submitted.
						if (payBy == 1) {
							currentPayWay = 1;
						}
						if (payBy == 2) {
							currentPayWay = 2;
						}
						if (payBy == 3) {
							currentPayWay = 3;
						}
						addOnlineFive(currentPayWay + "");
						dialogPayWay.dismiss();
					}
				});
				dialogPayWay.show();
				break;
			case R.id.layout_youhuiquan:
				final ListViewDialog dialogDate = new ListViewDialog(OnlineQianyueFiveActivity.this, R.style.dialog_center, false, null);
				dialogDate.setTitle("请选择优惠券");
				// Dialog rows are built from coupon names in list order, so the clicked position
				// indexes the same item in getYouhuiquan_dialog.
				dialogDate.setData(changeHashMap(mOnline.getYouhuiquan_dialog()));
				dialogDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						final HashMap<String, String> map = changeHashMap(mOnline.getYouhuiquan_dialog()).get(position);
						// Set before the request because changeYouhuiquan sends yhq_bianhao.
						yhq_bianhao = mOnline.getYouhuiquan_dialog().get(position).getVal();
						changeYouhuiquan(map.get("name").toString());
						dialogDate.dismiss();
					}
				});
				dialogDate.show();
				break;
			case R.id.img_on_off:
				// Flips the flag locally; the server sees it only on submit.
				if (on_off.isSelected()) {
					is_Hetong = 0;
				} else {
					is_Hetong = 1;
				}
				on_off.setSelected(is_Hetong == 1 ? true : false);
				break;

		}
	}

	/**
	 * Sends the newly chosen coupon to the server. On success it shows the chosen name at once,
	 * then reloads the whole summary so the totals reflect the coupon.
	 */
	private void changeYouhuiquan(final String name) {
		mService.changeYouHuiQuan(fangjian_bianhao, yuyue_id, qianyue_id, yhq_bianhao, new HttpCallback<GenEntity<String>>() {

			@Override
			public void success(GenEntity<String> t) {
				if (t.getRetsuces() == 1) {
					fillYouhuiquanlData(name);
					getData();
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
	 * payWay is the string form of currentPayWay passed from onOk, so the request and the branch
	 * below use the same code.
	 */
	private void addOnlineFive(final String payWay) {

		System.out.println("房间编号--" + fangjian_bianhao + "----预约id----" + yuyue_id + "---签约id---" + qianyue_id + "---优惠券--" + yhq_bianhao + "--合同--"
						+ is_Hetong + "--支付--" + currentPayWay);
		mService.addOnlineFiveInfo(fangjian_bianhao, yuyue_id, qianyue_id, currentPayWay+"", yhq_bianhao, is_Hetong + "",
				new HttpCallback<GenEntity<OnlineQianyueFiveBack>>() {

					@Override
					public void success(GenEntity<OnlineQianyueFiveBack> t) {
						if (t.getRetsuces() == 1) {
							// Stored before branching so that every pay path can pass it to the
							// success screen.
							orderNum = t.getReqdata().getOrder_bianhao();
							if ("1".equals(payWay)) {
								System.out.println("payWay===" + payWay);
								payByAli(t.getReqdata().getRsaStr(), t.getReqdata().getRsaResult());
							} else if ("2".equals(payWay)) {
								System.out.println("payWay===" + payWay);
								weixinPayOrder(t.getReqdata().getBody(), t.getReqdata().getFee_s_total(), t
										.getReqdata().getOrder_bianhao());
							} else if ("3".equals(payWay)) {
								System.out.println("payWay===" +payWay);
								// Copies the response's yue value into the shared
								// Constant.userInfo before the success screen opens.
								Constant.userInfo.setYue(t.getReqdata().getYue());
								Intent intent = new Intent(OnlineQianyueFiveActivity.this, OnlinePaySuccessActivity.class);
								intent.putExtra("orderNum", orderNum);
								startActivityForResult(intent, 403);
							}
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
	 * URL-encodes the sign, which stays raw if encoding fails, and appends it and the sign type to
	 * the server-built order string. For example, orderInfo "a=1" becomes
	 * a=1&sign="<encoded>"&sign_type="RSA".
	 */
	public void payByAli(String orderInfo, String sign) {
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(OnlineQianyueFiveActivity.this);
				// 调用支付接口
				String result = alipay.pay(payInfo, true);

				// alipay.pay blocks until the payment finishes, so the result is handed back to
				// the main thread through mHandler.
				Message msg = new Message();

				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 创健微信支付订单
	 * 
	 */
	private void weixinPayOrder(String body, String total_fee, String out_trade_no) {
		// Uses a fresh service instance rather than mService.
		OnlineQianyueService service = new OnlineQianyueService(OnlineQianyueFiveActivity.this);
		service.weixinPayOrder(body, total_fee, out_trade_no, new HttpCallback<GenEntity<PayOrderWeixinResult>>() {

			@Override
			public void success(GenEntity<PayOrderWeixinResult> t) {
				if (t.getRetsuces() == 1) {
					req.appId = t.getReqdata().getAppid();
					req.nonceStr = t.getReqdata().getNonce_str();
					req.partnerId = t.getReqdata().getMch_id();
					req.prepayId = t.getReqdata().getPrepay_id();
					// Fixed package value that the WeChat pay request expects.
					req.packageValue = "Sign=WXPay";
					req.timeStamp = t.getReqdata().getTimeStamp();
					req.sign = t.getReqdata().getSign();

					sendPayReq(req);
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
	 * Message codes for mHandler; only SDK_PAY_FLAG is sent in this class.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * Created on the main thread during field initialization, so handleMessage runs on the UI
	 * thread, where toasts and startActivityForResult are allowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = new PayResult((String) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					payResult.getResult();
					// PayResult parses the status out of the raw string returned by the Alipay
					// SDK.
					String resultStatus = payResult.getResultStatus();
					System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%resultStatus=" + resultStatus);
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						Toast.makeText(OnlineQianyueFiveActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(OnlineQianyueFiveActivity.this, OnlinePaySuccessActivity.class);
						intent.putExtra("orderNum", orderNum);
						startActivityForResult(intent, 403);
					} else {
						// 判断resultStatus 为非“9000”则代表可能支付失败
						// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(OnlineQianyueFiveActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							Toast.makeText(OnlineQianyueFiveActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

						}
					}
					break;
				}
				case SDK_CHECK_FLAG: {
					Toast.makeText(OnlineQianyueFiveActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Turns each item into a map holding only its name under "name", keeping list order. An empty
	 * list gives an empty result.
	 */
	private static ArrayList<HashMap<String, String>> changeHashMap(final ArrayList<InfomationItem> arrayList) {
		ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hashItem = new HashMap<String, String>();
		for (int i = 0; i < arrayList.size(); i++) {
			hashItem = new HashMap<String, String>();
			hashItem.put("name", arrayList.get(i).getName());
			listData.add(hashItem);
		}
		return listData;
	}

	// 调起微信支付的方法
	private void sendPayReq(PayReq req) {
		// Registers the app again before each send, then hands the request to the WeChat app.
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		msgApi.sendReq(req);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 */
	public String getSignType() {
		// Appended as the last parameter of the Alipay pay string.
		return "sign_type=\"RSA\"";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 403 is the request code used by all three pay paths for the success screen; an OK
			// result closes this activity with OK and fromIntent.
			case 403:
				if (resultCode == RESULT_OK) {
					gobackWithResult(RESULT_OK, fromIntent);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * EventBus delivers events to this method by its name; only the WeChat payment event opens the
	 * success screen.
	 */
	public void onEvent(BaseEvent event) {
		if (event.what == EventType.EVENTBUS_PAYBYWEIXIN) {
			System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$Event  Toast");
			Intent intent = new Intent(OnlineQianyueFiveActivity.this, OnlinePaySuccessActivity.class);
			intent.putExtra("orderNum", orderNum);
			startActivityForResult(intent, 403);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before teardown so no events arrive after the activity is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
