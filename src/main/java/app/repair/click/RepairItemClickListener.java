package app.repair.click;

import android.view.View;

import cn.norranix.app.service.ui.activity.repair.RepairAddActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * 维修提交
 */
public final class RepairItemClickListener implements k.a.a.a.a.h.c {
	public final RepairAddActivity activity;

	public RepairItemClickListener(RepairAddActivity repairAddActivity) {
		this.activity = repairAddActivity;
	}

	@Override
	public final void a(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
		// Only records the choice in the view model's selectedRepairItem. This listener does not
		// touch the adapter or the price label.
		this.activity.getViewModel().selectedRepairItem.setValue(this.activity.adapter.data.get(position));
	}
}
