/*
 * Opens PayHistoryInfomationActivity for the tapped row, passing the row's PayHistoryItem under
 * the extra "PayHistoryItem".
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.norranix.app.entity.PayHistoryItem;

/**
 * Opens the details of the tapped payment, as PayHistoryListActivity does.
 */
class PayItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;

	PayItemClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast needs each row's item to be a PayHistoryItem, and putExtra needs that type to
		// be Serializable or Parcelable.
		PayHistoryItem item = (PayHistoryItem) parent.getAdapter().getItem(position);
		activity.startActivity(new Intent(activity, PayHistoryInfomationActivity.class).putExtra("PayHistoryItem", item));
	}
}
