/*
 * Lets the user pick outstanding payment items and pay them through Alipay, WeChat Pay or account
 * balance. Items from PayService become checkbox rows in the same order as list, so index i in
 * listcheckBoxs and in list refers to the same item. Paying opens PayWayDialog, then getOrderInfo
 * asks the server for an order for the checked ids and passes it to the matching channel. Alipay
 * runs PayTask on a worker thread and posts its result to mHandler, WeChat's outcome returns
 * through EventBus onEvent, and balance goes straight to the success page. Each success path opens
 * PaySuccessActivity with request code 200, and RESULT_OK from that page closes this screen.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.norranix.app.alipay.PayResult;
import cn.norranix.app.dialog.PayWayDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PayItem;
import cn.norranix.app.entity.PayOrderResult;
import cn.norranix.app.entity.PayOrderWeixinResult;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PayService;
import cn.norranix.app.util.Constant;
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
import java.util.List;

/**
 * 类功能描述：支付类
 * 
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 订单编号，一个订单，获取后，传给支付成功页面，下次用到
	 */
	private String orderNum = "";

	/**
	 * 微信支付服务
	 */
	PayReq req;
	/**
	 * Created at field initialization with this activity as context; initView and sendPayReq
	 * register the app id before it is used.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Registration lets onEvent receive the WeChat payment result; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		initView();
	}

	/**
	 * 全选按钮
	 */
	private CheckBox checkBoxAll;

	/**
	 * 所有CheckBox集合
	 */
	List<CheckBox> listcheckBoxs = new ArrayList<CheckBox>();

	/**
	 * 初始化页面
	 */
	private void initView() {

		req = new PayReq();
		msgApi.registerApp("YOUR_WX_APP_ID");

		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		findViewById(R.id.layout_checkall).setOnClickListener(this);
		findViewById(R.id.btn_history).setOnClickListener(this);
		checkBoxAll = (CheckBox) findViewById(R.id.checkbox);
		getAllPayItem();
	}

	/**
	 * 获取我的所有支付项
	 */
	private void getAllPayItem() {
		// Loads the items of the user held in Constant.userInfo.
		new PayService(this).getAllPayItem("" + Constant.userInfo.getUid(), new HttpCallback<GenEntity<ArrayList<PayItem>>>() {

			@Override
			public void success(GenEntity<ArrayList<PayItem>> t) {
				// A retsuces of 1 means success. An empty or null list returns early, leaving no
				// rows and list unassigned. Any other code shows the server message and closes the
				// screen.
				if (t.getRetsuces() == 1) {
					if (t.getReqdata() == null || t.getReqdata().size() == 0) {
						return;
					}
					list = t.getReqdata();
					fillData(list);
				} else {
					showToast(t.getRetmsg());
					finish();
				}
			}

			@Override
			public void error(String message) {
				showToast(message);
			}
		});

	}

	/**
	 * 根据返回的数据，填充布局
	 * 
	 * @param list
	 */
	private void fillData(ArrayList<PayItem> list) {

		LinearLayout roomsLayout = (LinearLayout) findViewById(R.id.layout_scrollview);
		// Rows are rebuilt, and each row's checkbox is appended to listcheckBoxs in the same order
		// as list, which getCurrentMoney and getCurrentIds rely on.
		roomsLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {

			final PayItem payItem = list.get(i);
			final LinearLayout layout_payItem = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_pay_info, null);
			RelativeLayout layout_checkbox = (RelativeLayout) layout_payItem.findViewById(R.id.layout_checkbox);

			RelativeLayout layout_zhekou = (RelativeLayout) layout_payItem.findViewById(R.id.layout_zhekou);
			RelativeLayout layout_zhinajin = (RelativeLayout) layout_payItem.findViewById(R.id.layout_zhinajin);
			final CheckBox checkbox = (CheckBox) layout_payItem.findViewById(R.id.checkbox);

			ZUtil.setTextOfTextView(layout_payItem.findViewById(R.id.txt_pay_name), payItem.getType());
			ZUtil.setTextOfTextView(layout_payItem.findViewById(R.id.txt_price), payItem.getFeiyong() + "");
			ZUtil.setTextOfTextView(layout_payItem.findViewById(R.id.txt_qishu), payItem.getQishu());
			ZUtil.setTextOfTextView(layout_payItem.findViewById(R.id.txt_zhekou), payItem.getZhekou());
			ZUtil.setTextOfTextView(layout_payItem.findViewById(R.id.txt_zhinajin), "¥" + payItem.getZhinajin());
			ZUtil.setTextOfTextView(layout_payItem.findViewById(R.id.txt_endtime), payItem.getJiezhi_date());

			listcheckBoxs.add(checkbox);

			// Discount and late-fee rows apply only to electricity (电费), water (水费) and gas (燃气费)
			// bills, so they are hidden for every other type.
			if (!"电费".equals(payItem.getType()) && !"水费".equals(payItem.getType()) && !"燃气费".equals(payItem.getType())) {
				layout_zhekou.setVisibility(View.GONE);
				layout_zhinajin.setVisibility(View.GONE);
			}
			// Clicking anywhere in the row toggles its checkbox, then the select-all box and the
			// total are brought in line with it.
			layout_checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!checkbox.isChecked()) {
						checkbox.setChecked(true);
					} else {
						checkbox.setChecked(false);
					}
					isAllChecked();
					ZUtil.setTextOfTextView(findViewById(R.id.txt_all_price), getCurrentMoney() + "");
				}
			});
			roomsLayout.addView(layout_payItem);
		}

	}

	/**
	 * 获取当前支付总金额
	 * 
	 * @return
	 */
	private float getCurrentMoney() {
		// Sums the fee of each checked row, looked up by the same index in list; each fee goes
		// through its string form to a float. For example, checked fees 100.5 and 20 give 120.5.
		float money = 0;
		for (int i = 0; i < listcheckBoxs.size(); i++) {
			if (listcheckBoxs.get(i).isChecked()) {
				money = money + Float.parseFloat(list.get(i).getFeiyong() + "");
			}
		}
		return money;
	}

	/**
	 * 获取当前支付订单的Id
	 * 
	 * @return
	 */
	private String getCurrentIds() {
		// Joins the ids of the checked items with commas, so ids 12 and 15 give "12,15". With
		// nothing checked the result is empty, which payByWay rejects.
		String id = "";
		for (int i = 0; i < listcheckBoxs.size(); i++) {
			if (listcheckBoxs.get(i).isChecked()) {

				if (StringHelper.isNullOrEmpty(id)) {
					id = list.get(i).getId();
				} else {
					id = id + "," + list.get(i).getId();
				}
			}
		}
		return id;
	}

	/**
	 * 判断是不是所有支付项都被选中了
	 */
	private void isAllChecked() {
		// The select-all box ends up checked only if no row is unchecked, which includes the case
		// of no rows at all.
		for (int i = 0; i < listcheckBoxs.size(); i++) {
			if (!listcheckBoxs.get(i).isChecked()) {
				checkBoxAll.setChecked(false);
				return;
			}
		}
		checkBoxAll.setChecked(true);
	}

	/**
	 * 控制全选、不选
	 */
	private void checkAll() {
		// The new state is the opposite of the select-all box's current state and is applied to
		// every row.
		if (!checkBoxAll.isChecked()) {
			checkBoxAll.setChecked(true);
			for (int i = 0; i < listcheckBoxs.size(); i++) {
				listcheckBoxs.get(i).setChecked(true);
			}
		} else {
			checkBoxAll.setChecked(false);
			for (int i = 0; i < listcheckBoxs.size(); i++) {
				listcheckBoxs.get(i).setChecked(false);
			}
		}
	}

	/**
	 * 支付宝支付结果
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * 支付数据包
	 */
	ArrayList<PayItem> list;
	/**
	 * 阿里支付异步处理结果
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// msg.obj is the raw result string returned by PayTask.pay in payByAli.
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();

				System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%resultStatus=" + resultStatus);
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
					intent.putExtra("orderNum", orderNum);
					// Request code 200 lets onActivityResult close this screen when the success
					// page returns RESULT_OK.
					startActivityForResult(intent, 200);
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(PayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * 默认支付方式都为支付宝
	 */
	private int currentPayWay = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_pay:

			final PayWayDialog dialogPayWay = new PayWayDialog(this, R.style.dialog);
			dialogPayWay.setData(1);

			dialogPayWay.setOnOkListener(new PayWayDialog.OnOkListener() {

				@Override
				public void onOk(int payBy) {
					// Maps the dialog's choice onto currentPayWay: 1 is Alipay, 2 is WeChat and 3
					// is balance, the same payType values getOrderInfo checks. Any other payBy
					// leaves the previous or default way in place.
					if (payBy == 1) {
						currentPayWay = 1;
					}
					if (payBy == 2) {
						currentPayWay = 2;
					}
					if (payBy == 3) {
						currentPayWay = 3;
					}
					payByWay(currentPayWay);
					dialogPayWay.dismiss();
				}
			});
			dialogPayWay.show();
			break;
		case R.id.btn_history:
			startActivity(new Intent(PayActivity.this, PayHistoryListActivity.class));
			break;
		case R.id.layout_checkall:
			checkAll();
			// Select-all changes every checkbox, so the total is recomputed afterwards.
			ZUtil.setTextOfTextView(findViewById(R.id.txt_all_price), "￥" + getCurrentMoney());
			break;
		default:
			break;
		}

	}

	/**
	 * 根据支付方式进行支付
	 * 
	 * @param payWay
	 */
	private void payByWay(int payWay) {

		// Nothing is sent to the server when no row is checked.
		if (StringHelper.isNullOrEmpty(getCurrentIds())) {
			showToast("没有要支付的项目");
			return;
		}

		// All three ways request the order the same way; the channels differ only once the order
		// comes back in getOrderInfo. Any other value does nothing.
		switch (payWay) {
		case 1:// 支付宝
			getOrderInfo(getCurrentIds(), Constant.userInfo.getUid() + "", currentPayWay + "");
			break;
		case 2:// 微信

			getOrderInfo(getCurrentIds(), Constant.userInfo.getUid() + "", currentPayWay + "");

			break;
		case 3:// 余额

			getOrderInfo(getCurrentIds(), Constant.userInfo.getUid() + "", currentPayWay + "");

			break;
		default:
			break;
		}
	}

	/**
	 * 获取支付订单，将生成的订单结果依实际的支付方式进行回调
	 * 
	 * @param ids
	 *            支付项id集合
	 * @param uid
	 *            用户id
	 * @param payType
	 *            支付方式1-阿里，2-微信，3-余额支付
	 */
	private void getOrderInfo(String ids, String uid, final String payType) {
		new PayService(this).getPayOrder(ids, uid, payType, new HttpCallback<GenEntity<PayOrderResult>>() {

			@Override
			public void success(GenEntity<PayOrderResult> t) {
				if (t.getRetsuces() == 1) {

					// orderNum is saved first because the success page receives it as an extra,
					// whichever channel leads there.
					orderNum = t.getReqdata().getOrderNum();
					if ("1".equals(payType)) {
						// 支付宝订单加签数据
						payByAli(t.getReqdata().getRsaStr(), t.getReqdata().getRsaResult());
					} else if ("2".equals(payType)) {
						// WeChat needs a second server call that turns the order into the fields
						// of a prepay request.
						weixinPayOrder(t.getReqdata().getBody(), t.getReqdata().getPrice(), t.getReqdata().getOrderNum());

					} else if ("3".equals(payType)) {

						// Balance payment has no third-party step: the balance in the server's
						// reply replaces the cached one, and the success page opens directly.
						Constant.userInfo.setYue(t.getReqdata().getYue());
						Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
						intent.putExtra("orderNum", orderNum);
						startActivityForResult(intent, 200);
					}
				} else {
					Toast.makeText(PayActivity.this, t.getRetmsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void error(String message) {
				Toast.makeText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 微信支付订单生成，返回业务所需数据
	 * 
	 * @param body
	 *            订单内容
	 * @param total_fee
	 *            支付金额
	 * @param out_trade_no
	 *            支付订单编号，各支付机构规则不一样，尽量保存至服务器端
	 */
	private void weixinPayOrder(String body, String total_fee, String out_trade_no) {
		new PayService(this).weixinPayOrder(body, total_fee, out_trade_no, new HttpCallback<GenEntity<PayOrderWeixinResult>>() {

			@Override
			public void success(GenEntity<PayOrderWeixinResult> t) {
				if (t.getRetsuces() == 1) {

					req.appId = t.getReqdata().getAppid();
					req.nonceStr = t.getReqdata().getNonce_str();
					req.partnerId = t.getReqdata().getMch_id();
					req.prepayId = t.getReqdata().getPrepay_id();
					// The WeChat SDK expects this fixed package value for app payments; the other
					// fields, including the signature, come from the server.
					req.packageValue = "Sign=WXPay";
					req.timeStamp = t.getReqdata().getTimeStamp();
					req.sign = t.getReqdata().getSign();
					sendPayReq(req);
				}
			}

			// On this path, errors and non-1 replies show nothing to the user.
			@Override
			public void error(String message) {
			}
		});
	}

	/**
	 * 支付宝支付
	 */
	public void payByAli(String orderInfo, String sign) {
		try {
			// Only the signature is URL-encoded before joining. For example, order info X and sign
			// "a+b" give X&sign="a%2Bb"&sign_type="RSA". If encoding throws, the raw sign is used.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(PayActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
				// PayTask.pay blocks until the user finishes in Alipay, so it runs on this thread
				// and hands its result to mHandler for the UI thread.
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
	 * get the sign type we use. 获取签名方式
	 */
	public String getSignType() {
		// Fixed value that payByAli appends as the last parameter of payInfo.
		return "sign_type=\"RSA\"";
	}

	/**
	 * 微信支付
	 * 
	 * @param req
	 */
	private void sendPayReq(PayReq req) {

		// The outcome does not come back here; it arrives later as an EventBus event handled by
		// onEvent.
		msgApi.registerApp("YOUR_WX_APP_ID");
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

		switch (requestCode) {
		case 200:
			// Any other result from the success page keeps this screen open.
			if (resultCode == Activity.RESULT_OK) {
				goback();
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 用于微信支付后的回调
	 */
	public void onEvent(BaseEvent event) {
		// EventBus delivers each posted BaseEvent to this method by its name. Only
		// EVENTBUS_PAYBYWEIXIN opens the success page, using the orderNum kept by getOrderInfo.
		if (event.what == EventType.EVENTBUS_PAYBYWEIXIN) {
			System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$Event  Toast");
			Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
			intent.putExtra("orderNum", orderNum);
			startActivityForResult(intent, 200);
		}
	}
}
