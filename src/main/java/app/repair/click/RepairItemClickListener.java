/*
 * Records the tapped repair item as the view model's selected repair when a row is tapped on the
 * repair submission screen.
 */
package app.repair.click;

import android.view.View;

import cn.norranix.app.service.ui.activity.repair.RepairAddActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 维修提交
 */
public final class RepairItemClickListener implements OnItemClickListener {
	public final RepairAddActivity activity;

	public RepairItemClickListener(RepairAddActivity repairAddActivity) {
		this.activity = repairAddActivity;
	}

	@Override
	public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
		// No view is updated here; redrawing the list and the price text is left to observers of
		// that value.
		this.activity.getViewModel().getSelectedRepair().setValue(this.activity.getAdapter().getData().get(position));
	}
}
