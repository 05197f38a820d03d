/*
 * Shows the stored apartment browsing history as a list, where a long press deletes one entry and
 * the delete button clears them all. loadData reads the list from ViewFavoriteManage on a new
 * background thread and posts it as message 1 to mHandler. On the main thread the handler switches
 * between the list and the empty image and rebuilds the adapter. Deleting, clearing and onResume
 * each call loadData again, so the shared list field is replaced on every reload rather than
 * edited in place.
 */
package cn.norranix.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.norranix.app.adapter.ApmtHistoryAdapter;
import cn.norranix.app.db.ViewFavoriteManage;
import cn.norranix.app.dialog.DialogFactory;
import cn.norranix.app.entity.ApartmentHistoryItem;

import java.util.List;

/**
 * 公寓浏览历史
 * 
 */
public class ApartmentHistoryActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * views. Message 1 carries the list read by loadData's background thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Both click listeners index into this field, so the rows shown and the items
				// opened or deleted come from the same loaded list.
				list = (List<ApartmentHistoryItem>) msg.obj;
				// Null and empty results are handled alike: the list and the delete button are
				// hidden, so clear-all is not offered for an empty history.
				if (list == null || list.size() <= 0) {
					mListView.setVisibility(View.GONE);
					findViewById(R.id.ibtn_delete).setVisibility(View.GONE);
					findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
				} else {
					mListView.setVisibility(View.VISIBLE);
					findViewById(R.id.ibtn_delete).setVisibility(View.VISIBLE);
					findViewById(R.id.img_empty).setVisibility(View.GONE);
					// A fresh adapter is built on every reload instead of notifying the old one
					// about the new list.
					mAdapter = new ApmtHistoryAdapter(ApartmentHistoryActivity.this, list);
					mListView.setAdapter(mAdapter);
				}
				break;
			default:
				break;
			}
		};
	};

	private ApmtHistoryAdapter mAdapter;
	private ListView mListView;
	private List<ApartmentHistoryItem> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_liulan);

		initView();
		loadData();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.ibtn_delete).setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.list_history);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list index comes from the adapter's getItemId for the tapped row, not from
				// position itself, and the item id is passed on as a string extra.
				int index = (int) ((Adapter) parent.getAdapter()).getItemId(position);
				Intent intent = new Intent(ApartmentHistoryActivity.this, ApartmentDetailActivity.class);
				intent.putExtra("id", list.get(index).getId() + "");
				startActivity(intent);
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// Unlike the tap handler, this uses position directly as the list index.
				final ApartmentHistoryItem item = list.get(position);
				Dialog dialog = DialogFactory.showAlertDialog(ApartmentHistoryActivity.this, "删除历史记录", "是否删除该浏览记录？", "确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The deletion runs on the dialog's (main) thread, and loadData then
						// rereads the whole history in the background to refresh the screen.
						ViewFavoriteManage.getInstance(ApartmentHistoryActivity.this).delete(item);
						loadData();
						dialog.dismiss();
					}
				}, "取消", null);
				dialog.show();

				return true;
			}
		});

	}

	/**
	 * Each call starts its own new thread. When calls overlap, as with onCreate followed by
	 * onResume at startup, each one posts a message, and the message handled last decides what is
	 * shown.
	 */
	private void loadData() {
		new Thread() {
			public void run() {
				List<ApartmentHistoryItem> data = ViewFavoriteManage.getInstance(ApartmentHistoryActivity.this).getList();
				mHandler.obtainMessage(1, data).sendToTarget();
			};
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.ibtn_delete:
			Dialog dialog = DialogFactory.showAlertDialog(this, "删除历史记录", "清空历史记录？", "确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Clears every stored entry, then reloads so the handler receives an empty
					// result and shows the empty image.
					ViewFavoriteManage.getInstance(ApartmentHistoryActivity.this).clear();
					loadData();
					dialog.dismiss();
				}
			}, "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		}

	}

	@Override
	protected void onResume() {
		// On first start this loads a second time after onCreate. Later it refreshes the list each
		// time the screen comes back to the foreground.
		loadData();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
