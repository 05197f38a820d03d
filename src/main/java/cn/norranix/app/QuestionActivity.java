/*
 * Shows a list of questions fetched from the server and opens a web page for the one tapped.
 * onCreate sets the layout and calls initView, which wires the back button and starts the request.
 * The success callback stores the returned list in mQuestionList, and fillQuestions turns each
 * entry into a clickable row inside layout.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.QuestionsItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;

public class QuestionActivity extends BaseActivity {

	private LinearLayout layout;
	/**
	 * Set from the response just before fillQuestions runs; each row's click handler later looks
	 * up its entry here by index.
	 */
	private ArrayList<QuestionsItem> mQuestionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list_question);

		initView();
	}

	private void initView() {

		layout = (LinearLayout) findViewById(R.id.layout);
		findViewById(R.id.btn_reback).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						goback();
					}
				});

		getWenDaData();
	}

	private void getWenDaData() {
		PublicService service = new PublicService(QuestionActivity.this);
		service.getQuestions(new HttpCallback<GenEntity<ArrayList<QuestionsItem>>>() {

			@Override
			public void success(
					GenEntity<ArrayList<QuestionsItem>> t) {
				// Only a retsuces of 1 fills the list; any other value shows the returned message
				// instead. Every branch, the error callback included, hides the progress bar.
				if (t.getRetsuces() == 1) {
					findViewById(R.id.progressbar).setVisibility(View.GONE);
					mQuestionList = t.getReqdata();
					fillQuestions();
				} else {
					findViewById(R.id.progressbar).setVisibility(View.GONE);
					showToast(t.getRetmsg());
				}
			}

			@Override
			public void error(String message) {
				findViewById(R.id.progressbar).setVisibility(View.GONE);
				showToast(message);
			}
		});
	}

	private void fillQuestions() {
		// Clearing first means a repeated fill replaces the rows instead of appending a second
		// copy.
		layout.removeAllViews();
		for (int i = 0; i < mQuestionList.size(); i++) {
			// Each click listener captures its own final copy of the index, so the third row
			// always opens the third question's URL.
			final int position = i;
			final RelativeLayout questionItem = (RelativeLayout) getLayoutInflater().inflate(
					R.layout.item_question, null);
			TextView title = (TextView) questionItem.findViewById(R.id.title);
			ZUtil.setTextOfTextView(title, mQuestionList.get(position).getWenti());
			questionItem.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent showContent = new Intent(QuestionActivity.this, WapActivity.class);
					showContent.putExtra("title", "问题详情");
					showContent.putExtra("isShare", false);
					showContent.putExtra("url", mQuestionList.get(position).getUrl());
					startActivity(showContent);
				}
			});
			layout.addView(questionItem);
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
