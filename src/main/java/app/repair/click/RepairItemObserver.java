/*
 * Reacts to a new selected repair item by marking it in the adapter and showing its starting
 * price.
 */
package app.repair.click;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.repair.adapter.RepairItemAdapter;

import cn.norranix.app.service.entity.RepairItem;
import cn.norranix.app.service.ui.activity.repair.RepairAddActivity;

public final class RepairItemObserver<T> implements Observer {
	public final RepairAddActivity activity;

	public RepairItemObserver(RepairAddActivity repairAddActivity) {
		this.activity = repairAddActivity;
	}

	@Override
	public void onChanged(Object value) {
		RepairItem item = (RepairItem) value;
		RepairItemAdapter repairItemAdapter = this.activity.getAdapter();
		repairItemAdapter.selectedItem = item;
		// The whole list is redrawn, so the row selected before also loses its mark.
		repairItemAdapter.notifyDataSetChanged();
		TextView txtMoney = this.activity.getBinding().txtMoney;
		StringBuilder builder = new StringBuilder();
		String money;
		// A null item shows "0元起"; a money value of 80 shows "80元起".
		if (item == null || (money = String.valueOf(item.getMoney())) == null) {
			money = "0";
		}
		builder.append(money);
		builder.append("元起");
		txtMoney.setText(builder.toString());
	}
}
