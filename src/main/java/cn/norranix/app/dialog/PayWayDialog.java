/*
 * Lets the user pick one of three payment methods in a bottom-anchored dialog and reports the
 * chosen code to an OnOkListener on submit. setData sets the starting code. onCreate ticks the
 * matching checkbox and shows the balance from Constant.userInfo, which must already be set. Each
 * row tap updates both the checkboxes and payBy. setOnOkListener must be called before submit is
 * pressed.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.norranix.app.R;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

public class PayWayDialog extends Dialog implements android.view.View.OnClickListener{
	
	RelativeLayout layoutPayWeixin;
	RelativeLayout layoutPayYuE;
	RelativeLayout layoutPayZhifubao;
	Button submitButton;
	
	CheckBox weixinCheck;
	CheckBox yueCheck;
	CheckBox zhifubaoCheck;
	
	// 1 = Alipay, 2 = WeChat, 3 = balance
	private int payBy = 1;
	private Context context;
	private OnOkListener listener;
	
	public PayWayDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	/**
	 * Call this before the dialog is shown, because the value only becomes a checked box in
	 * onCreate. A value outside 1 to 3 leaves every box unchecked but is still reported on submit.
	 */
	public void setData(int payBy) {
		this.payBy = payBy;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL);
		
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_payway, null);
		layoutPayWeixin = (RelativeLayout) view.findViewById(R.id.layout_payway_weixin);
		layoutPayYuE = (RelativeLayout) view.findViewById(R.id.layout_payway_yue);
		layoutPayZhifubao = (RelativeLayout) view.findViewById(R.id.layout_payway_zhifubao);
		
		weixinCheck = (CheckBox) view.findViewById(R.id.img_pay_weixin);
		yueCheck = (CheckBox) view.findViewById(R.id.img_pay_yue);
		zhifubaoCheck = (CheckBox) view.findViewById(R.id.img_pay_zhifubao);
		
		submitButton = (Button) view.findViewById(R.id.btn_submit);
		
		layoutPayWeixin.setOnClickListener(this);
		layoutPayYuE.setOnClickListener(this);
		layoutPayZhifubao.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		initChecked();
		ZUtil.setTextOfTextView(view.findViewById(R.id.txt_money), "¥"+Constant.userInfo.getYue());
		setContentView(view);
	}
	
	private void initChecked(){
		// All boxes are cleared first, so exactly one box ends up checked, or none for an unknown
		// code.
		clearChecked();
		if(payBy == 3){
			yueCheck.setChecked(true);
		}
		if(payBy ==1){
			zhifubaoCheck.setChecked(true);
		}
		if(payBy ==2){
			weixinCheck.setChecked(true);
		}
			
	}
	
	public void setOnOkListener(OnOkListener listener) {
		this.listener = listener;
	}
	
	private void clearChecked(){
		yueCheck.setChecked(false);
		weixinCheck.setChecked(false);
		zhifubaoCheck.setChecked(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// The listener receives the current code, for example 2 after the WeChat row was
			// tapped, and the dialog then closes.
			listener.onOk(payBy);
			dismiss();
			break;
		case R.id.layout_payway_zhifubao:
			// Each row clears all boxes before ticking its own. The three checkboxes therefore act
			// as a single-choice group that stays in step with payBy.
			clearChecked();
			zhifubaoCheck.setChecked(true);
			payBy = 1;
			break;
		case R.id.layout_payway_weixin:
			clearChecked();
			weixinCheck.setChecked(true);
			payBy =2;
			break;
		case R.id.layout_payway_yue:
			clearChecked();
			yueCheck.setChecked(true);
			payBy =3;
			break;
		default:
			break;
		}
	}

	public interface OnOkListener {
		public void onOk(int payBy);
	}
}
