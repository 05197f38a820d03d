/*
 * Lets the user rate a rental service with one to five stars and an optional note, then submits
 * the rating for the qianyue_id passed in the intent. Each star tap calls reSetStarNum, which
 * keeps fen, the score label and the word label in step. doSubmit sends fen, the trimmed note and
 * the id. On success a dialog returns a result to the calling screen.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.dialog.MyAlertDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PingFenService;
import cn.norranix.app.util.ZUtil;

/**
 * 租房服务评分
 * 
 */
public class ServicePingfenActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView fenshu;
	private TextView word;
	private EditText edt_content;
	private LinearLayout layout_star;
	private PingFenService mService;
	/**
	 * Indexed by score minus one: one star gives "差评" and five give "非常好". It needs exactly five
	 * entries to match the five stars.
	 */
	private String[] words = new String[] { "差评", "一般", "好", "很好", "非常好" };
	private String qianyue_id = "";
	/**
	 * Holds the score as text. It starts at "5" and initStarLayout resets it to 5, so submitting
	 * without tapping a star sends 5.
	 */
	private String fen = "5";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingfen_zhifu);
		// The rating needs the signing id. Without one the screen calls goback.
		if (!ZUtil.isNullOrEmpty(getIntent().getStringExtra("qianyue_id"))) {
			qianyue_id = getIntent().getStringExtra("qianyue_id");
		} else {
			goback();
		}
		mService = new PingFenService(this);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.txt_submit).setOnClickListener(this);
		fenshu = (TextView) findViewById(R.id.txt_fenshu);
		word = (TextView) findViewById(R.id.txt_word);
		edt_content = (EditText) findViewById(R.id.edt_content);
		layout_star = (LinearLayout) findViewById(R.id.layout_star);
		initStarLayout();
	}

	// 初始化星星布局
	private void initStarLayout() {
		// Clearing first makes children 0 to 4 exactly the five stars that reSetStarNum reads by
		// position.
		layout_star.removeAllViews();
		for (int i = 0; i < 5; i++) {
			// The listener needs a final copy of the loop index. Star i sets a score of i + 1.
			final int starIndex = i;
			RelativeLayout v = (RelativeLayout) getLayoutInflater().inflate(
					R.layout.item_star, null);
			ImageView img_star = (ImageView) v.findViewById(R.id.img_star);
			img_star.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					reSetStarNum((starIndex + 1));
				}
			});
			layout_star.addView(v);
		}
		reSetStarNum(5);
	}

	/**
	 * 重置星数
	 * 
	 * @param num
	 */
	private void reSetStarNum(int num) {
		// All stars are cleared, then the first num are selected. For num = 3, stars 0 to 2 light,
		// fen becomes "3", the label reads "3分" and the word is "好".
		for (int i = 0; i < 5; i++) {
			View view = layout_star.getChildAt(i);
			View starImg = view.findViewById(R.id.img_star);
			starImg.setSelected(false);
		}
		for (int i = 0; i < num; i++) {
			View view = layout_star.getChildAt(i);
			View starImg = view.findViewById(R.id.img_star);
			starImg.setSelected(true);
		}
		fen = num + "";
		ZUtil.setTextOfTextView(fenshu, fen + "分");
		// num must be 1 to 5, and every caller here passes a value in that range.
		ZUtil.setTextOfTextView(word, words[num-1]);
	}

	private void doSubmit() {
		// An empty note is allowed and sent as an empty string.
		String content = edt_content.getText().toString().trim();
		mService.addZhiFuPingFen(qianyue_id, fen, content,
				new HttpCallback<GenEntity<EntityString>>() {
					@Override
					public void success(GenEntity<EntityString> t) {
						// Any success callback shows the dialog; the returned entity is not read.
						gobackDialog();
					}

					@Override
					public void error(String message) {
						showMessageDailog(message);
					}
				});
	}

	private void gobackDialog() {
		MyAlertDialog dialog = new MyAlertDialog(this);
		dialog.builder();
		dialog.setTitle("温馨提示");
		dialog.setMsg("评价提交成功~");
		dialog.setCancelable(true);
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 is the value of Activity.RESULT_OK.
				gobackWithResult(-1, fromIntent);
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_submit:
			doSubmit();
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
