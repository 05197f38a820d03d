/*
 * Shows a paged list of messages in an XListView with pull-to-refresh and pull-to-load-more, using
 * MessageListManager for paging. loadData clears the manager and fetches the first page;
 * loadMoreData calls searchMore and then reads the full list back with getAllList. onLoad runs
 * after every response: it stops both indicators and turns load-more off once isLastPage is true.
 * Tapping a message either opens a web page or shows a dialog, and then reports the message as
 * read to the server, marks it read locally and posts EVENTBUS_MESSAGELISTPOINT.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import cn.norranix.app.adapter.MessageAdapter;
import cn.norranix.app.dialog.MyAlertDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MessageList;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.MessageListManager;
import cn.norranix.app.service.MessagesService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListView;
	private MessageAdapter mAdapter;
	/**
	 * The list held by the adapter; each response replaces this reference, so the click handlers
	 * always index the latest list.
	 */
	private ArrayList<cn.norranix.app.mine.entity.MessageList> mList;
	private MessageListManager mManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_message);
		mManager = new MessageListManager(this);
		initView();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.list_message);
		// The first fetch starts before the listeners are attached; its callback creates the
		// adapter when the page is not empty.
		loadData();
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		setListener();
	}

	private void setListener() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The index comes from the adapter's item id rather than the raw position and is
				// then used directly as a position in mList.
				int index = (int) ((Adapter) parent.getAdapter()).getItemId(position);
				// A message of type 1 opens WapActivity with share data; any other type needs a
				// login first and is then shown in a dialog.
				if (mList.get(index).getType() == 1) {
					Intent intent = new Intent(MessageListActivity.this, WapActivity.class);
					intent.putExtra("title", "消息通知");
					intent.putExtra("isShare", true);
					intent.putExtra("shareTitle", mList.get(index).getTitle());
					intent.putExtra("sharePic", mList.get(index).getPicture());
					intent.putExtra("url", mList.get(index).getUrl());
					startActivity(intent);
				} else {
					if (!Constant.isLogin) {
						startActivity(new Intent(MessageListActivity.this, LoginRegisterActivity.class));
						overridePendingTransition(R.anim.dialog_enter, R.anim.do_nothing);
					} else {
						showOrderMessage(mList.get(index).getContent());
					}
				}
				// Runs for every tap, including the case where the login screen was opened instead
				// of the message.
				changeMsgStatus(index);
			}
		});
	}

	/**
	 * The positive button leads to MyWalletActivity; the negative button's handler is empty.
	 */
	private void showOrderMessage(String str) {
		MyAlertDialog dialog = new MyAlertDialog(MessageListActivity.this);
		dialog.builder();
		dialog.setTitle("温馨提醒");
		dialog.setMsg(str);
		dialog.setPositiveButton("去充值", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MessageListActivity.this, MyWalletActivity.class));
			}
		});
		dialog.setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		dialog.show();
	}

	private void changeMsgStatus(final int index) {
		// The stored device token is sent along with the message id.
		String token = AppConfig.getInstance(MessageListActivity.this).getString("device_token");
		new MessagesService(this).changeMsgStatus(mList.get(index).getId() + "", token, new HttpCallback<GenEntity<String>>() {

			@Override
			public void success(GenEntity<String> t) {
				if (t.getRetsuces() == 1) {
					// Rereads the full list from the manager and sets the read flag at the same
					// index, so the adapter shows the change without another fetch.
					mList = mManager.getAllList();
					mList.get(index).set_read(1);
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
					BaseEvent refreshEvent = new BaseEvent();
					refreshEvent.what = EventType.EVENTBUS_MESSAGELISTPOINT;
					// Posts an event so that other screens can update their message dot.
					EventBus.getDefault().post(refreshEvent);
				}
			}

			@Override
			public void error(String message) {

			}
		});
	}

	private void loadData() {
		// Clearing first makes a pull-to-refresh start again from the first page, not add to the
		// old pages.
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<MessageList>>() {
			@Override
			public void success(GenEntity<MessageList> t) {
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata().getList();
					// An empty first page, a response other than 1, and a network error all hide
					// the list and show img_empty.
					if (mList.size() != 0) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						mAdapter = new MessageAdapter(MessageListActivity.this, mList);
						mListView.setAdapter(mAdapter);
					} else {
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				} else {
					mListView.setVisibility(View.GONE);
					findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
				}
				// Called on every path so the refresh indicator always stops.
				onLoad();
			}

			@Override
			public void error(String message) {
				mListView.setVisibility(View.GONE);
				findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
				onLoad();
			}
		});
	}

	private void loadMoreData() {
		mManager.searchMore(new HttpCallback<GenEntity<MessageList>>() {
			@Override
			public void success(GenEntity<MessageList> t) {
				if (t.getRetsuces() == 1) {
					// searchMore has already added the new page inside the manager, so the whole
					// list is read back and given to the adapter.
					mList = mManager.getAllList();
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
					onLoad();
				} else {
					showToast(t.getRetmsg());
					onLoad();
				}
			}

			@Override
			public void error(String message) {
				showToast(message);
				onLoad();
			}
		});
	}

	private void onLoad() {
		// Load-more is turned off once the manager reports the last page and turned on again after
		// any page that is not the last.
		if (mManager.isLastPage()) {
			mListView.setPullLoadEnable(false);
		} else {
			mListView.setPullLoadEnable(true);
		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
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
