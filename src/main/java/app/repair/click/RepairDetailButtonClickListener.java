/*
 * Handles child-view clicks on the repair detail screen. A click on the txt_btn view opens the
 * evaluation page with parameters naming a repair evaluation, the activity's repair history id and
 * the lease's fangjian_id.
 */
package app.repair.click;

import android.view.View;

import app.navigator.Navigator;

import cn.norranix.app.common.entity.LeaseContract;
import cn.norranix.app.service.R;
import cn.norranix.app.service.service.const_.EvaluteType;
import cn.norranix.app.service.service.entity.EvaluteParams;
import cn.norranix.app.service.ui.activity.repair.RepairDetailActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 维修详情
 */
public final class RepairDetailButtonClickListener implements OnItemChildClickListener {
	public final RepairDetailActivity activity;

	public RepairDetailButtonClickListener(RepairDetailActivity repairDetailActivity) {
		this.activity = repairDetailActivity;
	}

	@Override
	public final void onItemChildClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int position) {
		// Clicks on any other child view are ignored. The position argument is not used, because
		// the ids come from the activity rather than from the clicked row.
		if (view.getId() == R.id.txt_btn) {
			Navigator withPath = UtilsKt.findNavigator(this.activity).withPath("service/evaluation/add");
			EvaluteType type = EvaluteType.REPAIR;
			RepairDetailActivity repairDetailActivity = this.activity;
			// Both ids are read from the activity at click time, so they reflect the repair
			// history and lease it holds then.
			int id = repairDetailActivity.getRepairHistory().getId();
			Integer fangjian_id = this.activity.getLease().getFangjian_id();
			withPath.putTransmitData(new EvaluteParams(type, id, fangjian_id)).navigate(null);
		}
	}
}
