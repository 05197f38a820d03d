/*
 * Shows a grid of popular search keywords loaded from the server and, while the user types, a list
 * of server suggestions for the current text. Three paths open ApmtListBySearchTextActivity with
 * the chosen text under the "searchsearchtxt" extra: the keyboard search action, a suggestion tap
 * and a keyword tap. The text watcher switches between the suggestion list and the keyword area.
 * suggestionList and searchTxtList keep the last loaded data so the click handlers can map a
 * tapped position back to its item.
 */
package cn.norranix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.norranix.app.adapter.SearchTxtAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.SearchSuggestionItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.BaseService;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.widget.MyGridView;

import java.util.ArrayList;

/**
 * 搜索关键词列表
 * 
 */
public class SearchTxtActivity extends BaseActivity implements View.OnClickListener {

	private MyGridView myGridView;// 搜索关键词
	private EditText searchEditText; // 搜索栏
	private ListView result_listview;// 搜索结果列表
	private LinearLayout keyWordLayout;// 关键词区域
	/**
	 * Set only when a suggestion response for the current text succeeds. The list's item click
	 * reads it by position, so it must stay the same list the adapter was built from.
	 */
	private ArrayList<SearchSuggestionItem> suggestionList;
	/**
	 * Null until the keyword request succeeds. initGridView and the grid click both index into it.
	 */
	private String[] searchTxtList = null;
	private SearchTxtAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchtxts);
		initView();
	}

	private void initView() {
		findViewById(R.id.txt_cancle).setOnClickListener(this);
		searchEditText = (EditText) findViewById(R.id.edt_search);
		myGridView = (MyGridView) findViewById(R.id.gridView);
		result_listview = (ListView) findViewById(R.id.lv_search_result_listview);
		keyWordLayout = (LinearLayout) findViewById(R.id.layout_kewword);
		// The keyword request is asynchronous, so the grid is filled later from its callback.
		// Listeners are attached right away.
		loadData();
		setListener();
	}

	private void setListener() {
		searchEditText
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Only the search action is handled. Returning false for other actions
						// leaves them to the default editor handling.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// 实现软键盘按“搜索”按钮后的处理过程
							InputMethodManager imm = (InputMethodManager) searchEditText
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							Intent it = new Intent(SearchTxtActivity.this,
									ApmtListBySearchTextActivity.class);
							// The typed text is passed as it stands, without trimming.
							it.putExtra("searchsearchtxt", searchEditText
									.getText().toString());
							startActivity(it);
							return true;
						}
						return false;
					}
				});
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every non-empty edit sends a new suggestion request. Only the response for the
				// current text sets the list. Empty text swaps back to the keyword area without a
				// request.
				String key = searchEditText.getText().toString();
				if (key != null && key.length() > 0) {
					result_listview.setVisibility(View.VISIBLE);
					keyWordLayout.setVisibility(View.GONE);
					getSuggestion(key);
				} else {
					result_listview.setVisibility(View.GONE);
					keyWordLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 列表点击
		result_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> adapterView,
							View paramView, int index, long paramLong) {
						Intent it = new Intent(SearchTxtActivity.this,
								ApmtListBySearchTextActivity.class);
						// Only the suggestion path also sends the item id under "xiaoqu_id". The
						// keyboard and keyword paths send only the text.
						it.putExtra("searchsearchtxt",
								suggestionList.get(index).getValue());
						it.putExtra("xiaoqu_id",
								suggestionList.get(index).getId());
						System.out.println("关键字="
								+ suggestionList.get(index).getValue());
						startActivity(it);
					}
				});

	}

	/**
	 * Each call sends one request. txt is captured so both callbacks can compare it with the box's
	 * text when the answer arrives.
	 */
	private void getSuggestion(final String txt) {
		PublicService ps = new PublicService(SearchTxtActivity.this);
		ps.getSearchSuggestionTxt(
				txt,
				new HttpCallback<GenEntity<ArrayList<SearchSuggestionItem>>>() {
					@Override
					public void success(
							GenEntity<ArrayList<SearchSuggestionItem>> t) {
						// Drops late answers. For example, if "ab" is typed and then "abc", a
						// reply for "ab" that arrives after that is ignored because "ab" no longer
						// equals "abc".
						if (!txt.equals(searchEditText.getText().toString())) {
							return;
						}
						// A retsuces of 1 means success. The adapter is built from the same list
						// stored in suggestionList, so clicked positions match the stored items.
						if (t.getRetsuces() == 1) {
							suggestionList = t.getReqdata();
							mAdapter = new SearchTxtAdapter(
									SearchTxtActivity.this, t.getReqdata());
							result_listview.setAdapter(mAdapter);
						} else {
							// A refused request falls back to the keyword area, the same view
							// shown for empty text.
							showToast(t.getRetmsg());
							result_listview.setVisibility(View.GONE);
							keyWordLayout.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void error(String message) {
						// The same staleness check keeps a failed older request from hiding the
						// list shown for newer text.
						if (!txt.equals(searchEditText.getText().toString())) {
							return;
						}
						showToast(message);
						result_listview.setVisibility(View.GONE);
						keyWordLayout.setVisibility(View.VISIBLE);
					}
				});
	}

	private void loadData() {
		PublicService ps = new PublicService(SearchTxtActivity.this);
		ps.getSearchTxts(new HttpCallback<GenEntity<String[]>>() {
			@Override
			public void success(GenEntity<String[]> t) {
				// On failure the user sees only a toast. The grid stays unfilled and searchTxtList
				// stays null.
				if (t.getRetsuces() == 1) {
					searchTxtList = t.getReqdata();
					initGridView();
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

	private void initGridView() {
		BaseService bs = new BaseService(SearchTxtActivity.this);
		// SimpleAdapter binds each map's "searchTxt" value to txt_title. The grid click reads
		// searchTxtList[position] directly, so getSearchList must keep the array's order and
		// length.
		SimpleAdapter sim = new SimpleAdapter(SearchTxtActivity.this,
				bs.getSearchList(searchTxtList), R.layout.layout_search_text,
				new String[] { "searchTxt" }, new int[] { R.id.txt_title });
		myGridView.setFocusable(false);
		myGridView.setAdapter(sim);
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 找房列表
				Intent it = new Intent(SearchTxtActivity.this,
						ApmtListBySearchTextActivity.class);
				it.putExtra("searchsearchtxt", searchTxtList[position]);
				startActivity(it);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the cancel text is registered here, and it leaves the screen.
		switch (v.getId()) {
		case R.id.txt_cancle:
			goback();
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
