/*
 * Shows the confirmation step of an online lease renewal and takes payment for it. The activity
 * loads the renewal details for the signing id it was started with and renders them into several
 * sections. The user can toggle whether a contract is wanted and pick a coupon; each coupon change
 * goes to the server and reloads the page. Submitting creates the order with one of three pay
 * ways: 1 runs the Alipay SDK on a worker thread and reports through mHandler, 2 requests WeChat
 * prepay data and confirms through an EventBus event, and 3 goes straight on. Every success opens
 * OnlinePaySuccessActivity with request code 403, and a RESULT_OK from it closes this screen too.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import cn.norranix.app.entity.OnlineXuzuFive;
import cn.norranix.app.entity.OnlineXuzuFiveBack;
import cn.norranix.app.entity.PayOrderWeixinResult;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.service.OnlineXuzuService;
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
 *@func 在线续租：确认信息并支付
 */
public class OnlineXuzuFiveActivity extends BaseActivity implements View.OnClickListener {

	
	/**
	 * Created when the activity is constructed, with the activity as context; registerApp runs in
	 * initView and again before every send.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null); 
	private PayReq req;
	
	private LinearLayout layout_Info,layout_Hetong,layout_Mingxi,layout_Yajin;
	private RelativeLayout layout_Youhui;
	private View line_yajin_top;
	private TextView price_pay,youhuiquan;
	private ImageView on_off;
	private Button  submit;
	
	
	/**
	 * Intent extra key the caller must set; onCreate reads it.
	 */
	public final static String PARAM_ID = "qianyue_id";
	private String qianyue_id = "";//上级页面传递过来的数据
	
	
	private OnlineXuzuService mService;
	private OnlineXuzuFive mOnline;
	/**
	 * Filled from the server response in fillData; yhq_bianhao is also replaced when the user
	 * picks a coupon, and both go into the coupon-change and submit requests.
	 */
	private String fangjian_bianhao,yhq_bianhao;
	/**
	 * 1 means a contract is wanted and 0 means not; the selected state of on_off always mirrors
	 * it.
	 */
	private int is_Hetong = 1;
	/**
	 * Stays 1 until the pay-way dialog reports 1, 2 or 3; any other value keeps the previous
	 * choice.
	 */
	private int currentPayWay = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_xuzu5);
		
		// Without the extra the screen goes back.
		if(getIntent().getStringExtra(PARAM_ID)!=null){
		qianyue_id = getIntent().getStringExtra(PARAM_ID);
		}else{
			goback();
			return;
		}
		
		// Registering lets onEvent receive the WeChat payment event; onDestroy unregisters it.
		mService = new OnlineXuzuService(this);
		EventBus.getDefault().register(this);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		
		// fillData writes into the views assigned in initView, so the response has to arrive after
		// initView has run.
		getData();
		initView();
	}

	private void initView() {
		req = new PayReq();
		msgApi.registerApp("YOUR_WX_APP_ID");
		
		layout_Info =  (LinearLayout) findViewById(R.id.layout_info);
		layout_Hetong =  (LinearLayout) findViewById(R.id.layout_hetong);
		layout_Mingxi =  (LinearLayout) findViewById(R.id.layout_mingxi);
		layout_Youhui =  (RelativeLayout) findViewById(R.id.layout_youhuiquan);
		layout_Yajin = (LinearLayout) findViewById(R.id.layout_yajin);
		line_yajin_top = findViewById(R.id.line_yajin_top);
		price_pay =  (TextView) findViewById(R.id.txt_all_price);
		youhuiquan = (TextView) findViewById(R.id.txt_youhuiquan);
		on_off =  (ImageView) findViewById(R.id.img_on_off);
		submit = (Button) findViewById(R.id.btn_pay);
		
		layout_Youhui.setOnClickListener(this);
		on_off.setOnClickListener(this);
		submit.setOnClickListener(this);
	
		
	}

	private void getData() {

		// A retsuces of 1 stores the payload in mOnline, which the coupon dialog later reads; any
		// other value only shows retmsg.
		mService.getOnlineFiveInfo(qianyue_id+"",new HttpCallback<GenEntity<OnlineXuzuFive>>() {
			@Override
			public void success(final GenEntity<OnlineXuzuFive> t) {
				if (t.getRetsuces()==1) {
					
					mOnline = t.getReqdata();
					fillData(mOnline);
					
				}else {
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
	 * Sections are rebuilt on every reload. The coupon row and the deposit divider are only ever
	 * made visible here, never hidden again, so once shown they stay shown after a reload.
	 */
	private void fillData(OnlineXuzuFive mm) {
		
		fillDetailData(layout_Info,mm.getQyr());
		fillDetailData(layout_Hetong,mm.getHetong());
		fillDetailData(layout_Mingxi,mm.getMingxi());
		
		if (mm.getYouhuiquan()!=null&&mm.getYouhuiquan().size()!=0) {
			// Only the first coupon's value goes into the coupon label.
			fillYouhuiquanlData(mm.getYouhuiquan().get(0).getVal());
		}
		
		fillDetailData(layout_Yajin,mm.getYajin_old());
		is_Hetong = mm.getIs_hetong();
		fangjian_bianhao = mm.getFangjian_bianhao();
		yhq_bianhao =mm.getYouhuiquan_bianma();
		// 是否需要合同、底部总数
		on_off.setSelected(is_Hetong==1);
		ZUtil.setTextOfTextView(price_pay, mm.getFee_s_total());
		
		//是否显示优惠券、押金信息
		if (mm.getYouhuiquan()!=null&&mm.getYouhuiquan().size()!=0) {
			layout_Youhui.setVisibility(View.VISIBLE);
		}
		if (mm.getYajin_old()!=null&&mm.getYajin_old().size()!=0) {
			line_yajin_top.setVisibility(View.VISIBLE);
		}
		
		
	}

	private void fillYouhuiquanlData(String mm) {
		youhuiquan.setText(mm);
		youhuiquan.setTextColor(getResources().getColor(R.color.black));
	}

	/**
	 * Inflates one row per item, with the name on the left and the value on the right, and hides
	 * the divider under the last row. For example, three items show dividers under rows 0 and 1
	 * only. A null or empty list returns before removeAllViews, so rows from an earlier load stay
	 * in place.
	 */
	private void fillDetailData(LinearLayout layout, ArrayList<InfomationItem> list) {
		if (list==null||list.size()==0) {
			return;
		}
		LayoutInflater inflater = getLayoutInflater();
		// Clearing first makes a reload replace the rows instead of appending a second copy.
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final int position = i;
			
			RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.item_online_queren, null);
			TextView title = (TextView) itemLayout.findViewById(R.id.txt_title);
			TextView context = (TextView) itemLayout.findViewById(R.id.txt_context);
			View line = itemLayout.findViewById(R.id.line);

			ZUtil.setTextOfTextView(title, list.get(position).getName());
			ZUtil.setTextOfTextView(context, list.get(position) .getVal());
			
			if (i==list.size()-1) {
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
			
			// The chosen way is stored in currentPayWay before addOnlineFive runs, because the
			// request body reads the field while the branch reads the string argument. Both hold
			// the same value here.
			final PayWayDialog dialogPayWay = new PayWayDialog(this,R.style.dialog);
			dialogPayWay.setData(1);
			dialogPayWay.setOnOkListener(new PayWayDialog.OnOkListener() {
				@Override
				public void onOk(int payBy) {
					if (payBy ==1) {
						currentPayWay = 1;
					}
					if (payBy ==2) {
						currentPayWay = 2;
					}
					if (payBy==3) {
						currentPayWay = 3;
					}
					addOnlineFive(currentPayWay+"");
					dialogPayWay.dismiss();
				}
			});
			dialogPayWay.show();
			break;
		case R.id.layout_youhuiquan:
			
			final ListViewDialog dialogDate = new ListViewDialog(this,R.style.dialog_center,false,null);
			dialogDate.setTitle("请选择优惠券");
			// The dialog rows come from changeHashMap, so row position N is index N of
			// getYouhuiquan_dialog.
			dialogDate.setData(changeHashMap(mOnline.getYouhuiquan_dialog()));
			dialogDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					HashMap<String, String> map = (HashMap<String, String>) changeHashMap(mOnline.getYouhuiquan_dialog()).get(position);
					// The item's name is shown in the label, but its val is the code sent to the
					// server.
					yhq_bianhao = mOnline.getYouhuiquan_dialog().get(position).getVal();
					changeYouhuiquan(map.get("name").toString());
					dialogDate.dismiss();
				}
			});
			dialogDate.show();
			
			break;
		case R.id.img_on_off:
			// Flips between 0 and 1 on each tap; no request is sent until payment is submitted.
			if (on_off.isSelected()) {
				is_Hetong = 0;
			}else {
				is_Hetong = 1;
			}
			on_off.setSelected( is_Hetong==1);
			break;

		default:
			break;
		}
	}



	private void changeYouhuiquan(final String name) {
		
		// The label is only updated after the server accepts the coupon. The full reload then
		// brings in totals that reflect it.
		mService.changeYouHuiQuan(fangjian_bianhao, "", qianyue_id, yhq_bianhao, new HttpCallback<GenEntity<String>>() {
			@Override
			public void success(GenEntity<String> t) {
				if (t.getRetsuces()==1) {
					fillYouhuiquanlData(name);
					//刷新整个页面
					getData();
					
				}else {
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
	 * Creates the order on the server and then branches on payWay to the matching payment route.
	 */
	private void addOnlineFive(final String payWay) {
		System.out.println("房间编号--"+fangjian_bianhao+"---签约id---"+qianyue_id+"---优惠券--"+yhq_bianhao+"--合同--"+is_Hetong+"--支付--"+currentPayWay);
		mService.addOnlineFiveInfo(fangjian_bianhao,qianyue_id,currentPayWay+"",yhq_bianhao,is_Hetong+"", new HttpCallback<GenEntity<OnlineXuzuFiveBack>>() {
			@Override
			public void success(final GenEntity<OnlineXuzuFiveBack> t) {
				
				if (t.getRetsuces()==1) {
					// Saved before branching because all three success routes put it into the
					// OnlinePaySuccessActivity intent.
					orderNum = t.getReqdata().getOrder_bianhao();
					
					System.out.println("payWayBefore==="+payWay);
					
					if ("1".equals(payWay)) {
						System.out.println("payWay==="+payWay);
						payByAli(t.getReqdata().getRsaStr(),t.getReqdata().getRsaResult());
					}else{
						if ("2".equals(payWay)) {
							System.out.println("payWay==="+payWay);
							weixinPayOrder(t.getReqdata().getBody(),t.getReqdata().getFee_s_total(),t.getReqdata().getOrder_bianhao());
						}else{
							if ("3".equals(payWay)) {
								
								System.out.println("payWay==="+payWay);
								
								// Pay way 3 needs no third-party step: the returned yue is stored
								// on Constant.userInfo and the success page opens at once.
								Constant.userInfo.setYue(t.getReqdata().getYue());
								Intent intent = new Intent(OnlineXuzuFiveActivity.this,OnlinePaySuccessActivity.class);
								intent.putExtra("orderNum", orderNum);
								startActivityForResult(intent, 403);
							}
						}
					}
					
					
					
					
				}else {
					showToast(t.getRetmsg());
				}
			}
			@Override
			public void error(String message) {
				showToast(message);
			}
		});
		
	}
	
	//	支付宝
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	private String orderNum = "";
	
	
	 /**
	  * URL-encodes the server-provided signature in UTF-8 and joins it to the order string with
	  * the RSA sign type. For example, orderInfo a=1 with sign x+y gives
	  * a=1&sign="x%2By"&sign_type="RSA".
	  */
	 public void payByAli(String orderInfo, String sign) {
			
			try {
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
					+ getSignType();

			// PayTask.pay blocks until the payment UI finishes, so it runs on a new thread. Its
			// result string is handed back through mHandler.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(OnlineXuzuFiveActivity.this);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(payInfo, true);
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
	 	 * Asks the server for WeChat prepay data for this order and copies it into the shared req.
	 	 * The final outcome is not returned here but arrives later through onEvent.
	 	 */
	 	private void weixinPayOrder(String body, String total_fee, final String out_trade_no) {
			
			OnlineQianyueService mOnlineService = new OnlineQianyueService(this);
			mOnlineService.weixinPayOrder(body, total_fee, out_trade_no, new HttpCallback<GenEntity<PayOrderWeixinResult>>() {

						@Override
						public void success(GenEntity<PayOrderWeixinResult> t) {
							
							if (t.getRetsuces() == 1) {
								// 微信支付返回参数
								req.appId = t.getReqdata().getAppid();
								req.nonceStr = t.getReqdata().getNonce_str();
								req.partnerId = t.getReqdata().getMch_id();
								req.prepayId = t.getReqdata().getPrepay_id();
								// A fixed package value that the WeChat SDK request expects
								// alongside the server-signed fields.
								req.packageValue = "Sign=WXPay";
								req.timeStamp = t.getReqdata().getTimeStamp();
								req.sign = t.getReqdata().getSign();
								sendPayReq(req);
							}else {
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
		 * Turns each item into a map holding only its name under the key "name", in the same
		 * order. An empty list gives an empty list.
		 */
		private static ArrayList<HashMap<String, String>> changeHashMap(ArrayList<InfomationItem> arrayList) {
			ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String,String>>();
			HashMap<String, String> hashItem = new HashMap<String, String>();
			for (int i = 0; i < arrayList.size(); i++) {
				hashItem = new HashMap<String, String>();
				hashItem.put("name", arrayList.get(i).getName());
				listData.add(hashItem);
			}
			return listData;
		}

		private void sendPayReq(PayReq req) {
			msgApi.registerApp("YOUR_WX_APP_ID");
			msgApi.sendReq(req);
		}
		

		/**
		 * Built with the no-argument Handler constructor during activity construction, so messages
		 * are handled on the main thread. That is why the pay thread can safely trigger Toasts and
		 * startActivityForResult through it.
		 */
		private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult parses the raw SDK string; only resultStatus decides the branch.
				PayResult payResult = new PayResult((String) msg.obj);
				@SuppressWarnings("unused")
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%resultStatus="+resultStatus);
				// 判断resultStatus为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
				// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					Toast.makeText(OnlineXuzuFiveActivity.this, "支付成功",
								Toast.LENGTH_SHORT).show();
					// Uses the same request code 403 as the other success routes, so
					// onActivityResult handles all three routes the same way.
					Intent intent = new Intent(OnlineXuzuFiveActivity.this,OnlinePaySuccessActivity.class);
					intent.putExtra("orderNum", orderNum);
					startActivityForResult(intent, 403);
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(OnlineXuzuFiveActivity.this, "支付结果确认中",
									Toast.LENGTH_SHORT).show();
						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							Toast.makeText(OnlineXuzuFiveActivity.this, "支付失败",
									Toast.LENGTH_SHORT).show();

						}
					}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(OnlineXuzuFiveActivity.this,
						"检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};
		/**
		 * Appended last to the Alipay pay string by payByAli.
		 */
		public String getSignType() {
		return "sign_type=\"RSA\"";
		}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Only RESULT_OK from the success page closes this screen with fromIntent; any other
		// result code leaves it open.
		case 403:
			if(resultCode==RESULT_OK){
				gobackWithResult(RESULT_OK, fromIntent);
			}
			
			
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * 微信支付成功后通过EventBus通知，跳转到支付成功页面
	 * 
	 * @param event
	 */ 
	public void onEvent(BaseEvent event) {

		// Events of other types are ignored; this one opens the success page with the order number
		// saved by addOnlineFive.
		if (event.what == EventType.EVENTBUS_PAYBYWEIXIN) {
			System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$Event  Toast");
			Intent intent = new Intent(OnlineXuzuFiveActivity.this,OnlinePaySuccessActivity.class);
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
		// Unregistered before super so no EventBus event reaches an activity that is being
		// destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		
		
	}

	
	
}
