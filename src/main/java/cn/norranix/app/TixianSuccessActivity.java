/*
 * Shows the bank name and amount of a completed withdrawal, read from the name and money extras,
 * and goes back if either one is empty. The back button, the finish button and the hardware back
 * key all return RESULT_OK, so TixianChexkPhoneActivity passes success up the chain.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.norranix.app.util.ZUtil;

public class TixianSuccessActivity extends BaseActivity implements
		OnClickListener {
	private String name = "", money = "";

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tixian_success);
		if (!ZUtil.isNullOrEmpty(getIntent().getStringExtra("money"))
				&& !ZUtil.isNullOrEmpty(getIntent().getStringExtra("name"))) {
			name = getIntent().getStringExtra("name");
			money = getIntent().getStringExtra("money");
		} else {
			goback();
		}
		initView();

	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_end).setOnClickListener(this);
		fillData();
	}

	private void fillData() {
		ZUtil.setTextOfTextView(findViewById(R.id.txt_yinhang), name);
		ZUtil.setTextOfTextView(findViewById(R.id.txt_money), money);
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK) {
       // Sends the back key through the btn_reback case so it also returns RESULT_OK;
       // super.onKeyDown is not called for this key, so the default back handling does not run.
       onClick(findViewById(R.id.btn_reback));
        return false;
    } else {
        return super.onKeyDown(keyCode, event);
    }

}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// There is no break here: btn_reback falls through to btn_end, so both buttons finish with
		// RESULT_OK.
		case R.id.btn_reback:
			
		case R.id.btn_end:
			gobackWithResult(RESULT_OK, fromIntent);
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
