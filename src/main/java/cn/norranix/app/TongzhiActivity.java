/*
 * Sends a name and phone for the item given by the id and bianhao extras through
 * PassportService.addTongzhi, then opens YuekanSuccessActivity with type tongzhi. onCreate needs
 * non-empty id and bianhao extras plus a GuanjiaInfo extra, and finishes without calling initView
 * otherwise. The phone field is filled in from the logged-in user. A RESULT_OK from the success
 * screen, request 101, makes this screen go back.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.GuanjiaInfo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

public class TongzhiActivity extends BaseActivity implements OnClickListener {
	private GuanjiaInfo guanjia;
	private String currentid, currentBianhao, name, phone;
	private EditText nameEdit, phoneEdit;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tongzhi);
		// All three extras are required; without them finish is called and no views are bound, so
		// no click listener is set.
		if (!StringHelper.isNullOrEmpty(fromIntent.getStringExtra("id"))
				&& !StringHelper.isNullOrEmpty(fromIntent.getStringExtra("bianhao"))
				&& fromIntent.getSerializableExtra("GuanjiaInfo") != null) {
			currentid = fromIntent.getStringExtra("id");
			currentBianhao = fromIntent.getStringExtra("bianhao");
			guanjia = (GuanjiaInfo) fromIntent
					.getSerializableExtra("GuanjiaInfo");
			initView();
		} else {
			finish();
		}

	}

	private void initView() {
		nameEdit = (EditText) findViewById(R.id.edt_name);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);

		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);

		// The phone is filled in only when the user is logged in and has a stored mobile, and it
		// can still be edited before submitting.
		if (Constant.isLogin
				&& !StringHelper.isNullOrEmpty(Constant.userInfo.getMobile()))
			phoneEdit.setText(Constant.userInfo.getMobile());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_submit:
			// Unlike the other screens, this one does not trim name and phone, so input made only
			// of spaces passes the empty check.
			name=nameEdit.getText().toString();
			phone=phoneEdit.getText().toString();
		if(ZUtil.isNullOrEmpty(name)||ZUtil.isNullOrEmpty(phone)){
			Toast.makeText(this, "您先看看是不是露填了什么再提交吧~", Toast.LENGTH_SHORT).show();
			return ;
		}
			// Guests send an empty user_id; the trailing + "" turns the uid into a String whatever
			// type it has.
			final String user_id = (Constant.isLogin ? Constant.userInfo.getUid()
					: "") + "";
			PassportService service = new PassportService(this);
			service.addTongzhi(currentid, currentBianhao, name,
					phone, user_id,
					new HttpCallback<GenEntity<String>>() {

						@Override
						public void success(GenEntity<String> t) {
							if (t.getRetsuces() == 1) {
								Intent intent = new Intent(TongzhiActivity.this,
										YuekanSuccessActivity.class);
								Bundle bundle = new Bundle();
								// The GuanjiaInfo received in onCreate is forwarded as a
								// serializable extra, alongside type tongzhi.
								bundle.putSerializable("GuanjiaInfo", guanjia);
								intent.putExtras(bundle);
								intent.putExtra("type", "tongzhi");
								startActivityForResult(intent,101);
							} else {
								showToast(t.getRetmsg());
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
			if(resultCode==RESULT_OK)
				goback();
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
