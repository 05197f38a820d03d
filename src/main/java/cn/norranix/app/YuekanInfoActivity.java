/*
 * Collects a viewing request (name, phone, sex, note) for one apartment room and submits it
 * through PassportService. onCreate needs the "id", "bianhao" and "GuanjiaInfo" extras, and it
 * closes the screen if any of them is missing. A successful submit opens YuekanSuccessActivity
 * with request code 101. When that screen comes back with RESULT_OK, this one closes too, so the
 * user returns to the page that opened the form.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.GuanjiaInfo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

/**
 * 约看信息
 */
public class YuekanInfoActivity extends BaseActivity implements View.OnClickListener {
	/** 约看的公寓ID */
	private String currentid;
	/** 约看的房间编号 */
	private String currentBianhao;
	/**
	 * Manager record from the launching intent; it is only passed on to the success screen.
	 */
	private GuanjiaInfo guanjia;
	/**
	 * Sex code sent to the server: 1 for the male radio button (the default when nothing is
	 * tapped), 2 for the female one.
	 */
	private int currentSex = 1;
	private EditText nameEdit,phoneEdit,contentEdit;
	private String name,phone,content;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuekan);
		// finish() does not end onCreate, so initView runs only in the else branch, after all
		// three extras are known to be present.
		if (StringHelper.isNullOrEmpty(fromIntent.getStringExtra("id")) || StringHelper.isNullOrEmpty(fromIntent.getStringExtra("bianhao")) || fromIntent.getSerializableExtra("GuanjiaInfo")==null) {
			finish();
		}else {
			currentid=fromIntent.getStringExtra("id");
			currentBianhao=fromIntent.getStringExtra("bianhao");
			guanjia=(GuanjiaInfo)fromIntent.getSerializableExtra("GuanjiaInfo");
			initView();
		}
		
		
	}
	private void initView(){
		nameEdit=(EditText)findViewById(R.id.edt_name);
		phoneEdit=(EditText)findViewById(R.id.edt_phone);
		contentEdit=(EditText)findViewById(R.id.edt_context);
		
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		
		// Pre-fills the phone field from the logged-in user's mobile, and the user can still edit
		// it.
		if (Constant.isLogin && !StringHelper.isNullOrEmpty(Constant.userInfo.getMobile())) {
			phoneEdit.setText(Constant.userInfo.getMobile());
		}
		
		RadioGroup group = (RadioGroup) this.findViewById(R.id.radioGroup);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
				// Any checked id other than these two leaves the previous sex code in place.
				if (checkid==findViewById(R.id.radiomale).getId()) {
					currentSex=1;
				}else if (checkid==findViewById(R.id.radio_female).getId()) {
					currentSex=2;
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_submit:
			name=nameEdit.getText().toString();
			phone=phoneEdit.getText().toString();
			content=contentEdit.getText().toString();
			// All three fields are required; an empty one shows a toast and nothing is sent.
			if (ZUtil.isNullOrEmpty(name) || ZUtil.isNullOrEmpty(phone) || ZUtil.isNullOrEmpty(content)) {
				Toast.makeText(this, "您先看看是不是露填了什么再提交吧~", Toast.LENGTH_SHORT).show();
				return;
			}
			// Anonymous requests send an empty uid instead of omitting it.
			String uid="";
			if (Constant.isLogin) {
				uid=new StringBuilder(String.valueOf(Constant.userInfo.getUid())).toString();
			}
			new PassportService(this).addYuekan(currentid, currentBianhao, name, phone,new StringBuilder(String.valueOf(currentSex)).toString(), content,uid,
					new HttpCallback<GenEntity<String>>() {
				@Override
				public void success(GenEntity<String> response) {
					// The server reports success as retsuces == 1; any other value shows its
					// retmsg.
					if(response.getRetsuces()==1){
						Intent intent=new Intent(YuekanInfoActivity.this,YuekanSuccessActivity.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("GuanjiaInfo", guanjia);
						intent.putExtras(bundle);
						intent.putExtra("type", "yuekan");
						// Request code 101 is matched in onActivityResult to close this form after
						// the success screen.
						startActivityForResult(intent, 101);
						
					}else{
						showToast(response.getRetmsg());
					}
				}

				@Override
				public void error(String message) {
					showToast(message);
				}
				
			});
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 101:
			// YuekanSuccessActivity returns RESULT_OK from its back button, so leaving that screen
			// also leaves this one.
			if (resultCode==RESULT_OK) {
				goback();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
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
