/*
 * Shows one question and its answer taken from a serializable "info" extra, with the answer parsed
 * as HTML. Without the extra the screen closes at once and no views are bound.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.norranix.app.entity.QuestionsItem;
import cn.norranix.app.util.ZUtil;

public class WendaInfoActivity extends BaseActivity implements View.OnClickListener {
	private QuestionsItem mItem;
	private TextView wenTextView;
	private TextView daTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solve_question);
		if (getIntent().getSerializableExtra("info") != null) {
			mItem = (QuestionsItem) getIntent().getSerializableExtra("info");
		} else {
			goback();
			// Returning here skips initView, so fillData never runs with a null mItem.
			return;
		}
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		wenTextView = (TextView) findViewById(R.id.txt_wen);
		daTextView = (TextView) findViewById(R.id.txt_da);
		fillData();
	}

	private void fillData() {
		ZUtil.setTextOfTextView(wenTextView, mItem.getWenti());
		// Html.fromHtml turns answer markup into styled text; the question goes through ZUtil
		// unparsed.
		daTextView.setText(Html.fromHtml(mItem.getDaan()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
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
