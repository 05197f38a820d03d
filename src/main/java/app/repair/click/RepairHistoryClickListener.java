/*
 * Opens the repair detail page when a repair history row is tapped, passing the activity's lease
 * under "user_lease" and the tapped item under "service_repair_history".
 */
package app.repair.click;

import android.view.View;

import cn.norranix.app.common.entity.LeaseContract;
import cn.norranix.app.service.ui.activity.repair.RepairHistoryActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 维修记录
 */
public final class RepairHistoryClickListener implements OnItemClickListener {
	public final RepairHistoryActivity activity;

	public RepairHistoryClickListener(RepairHistoryActivity repairHistoryActivity) {
		this.activity = repairHistoryActivity;
	}

	@Override
	public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
		// position indexes the history adapter's data list as it stands at click time, so the item
		// sent is the tapped row's entry.
		UtilsKt.findNavigator(this.activity).withPath("service/repair/detail").putArg("user_lease", this.activity.getLease()).putArg("service_repair_history", this.activity.getHistoryAdapter().getData().get(position)).navigate(null);
	}
}
