/*
 * Decides what tapping a weekly clean plan row does, using the same status codes that
 * CleanPlanAdapter uses to show the rating view.
 */
package app.service.click;

import android.view.View;


import cn.norranix.app.common.entity.LeaseContract;
import cn.norranix.app.service.entity.CleanPlan;
import cn.norranix.app.service.service.const_.EvaluteType;
import cn.norranix.app.service.service.entity.EvaluteParams;
import cn.norranix.app.service.ui.activity.CleanActivity;
import cn.norranix.coresdk.baseui.util.DialogsKt;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 周保洁
 */
public final class CleanPlanItemClickListener implements OnItemClickListener {
	public final CleanActivity activity;

	public CleanPlanItemClickListener(CleanActivity cleanActivity) {
		this.activity = cleanActivity;
	}

	@Override
	public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
		CleanPlan item = (CleanPlan) this.activity.getCleanAdapter().getData().get(position);
		int status = item.getStatus();
		// Status 0 shows a not-yet-cleaned notice, 2 shows an already-evaluated notice and 3 shows
		// a cannot-evaluate notice. Any code other than these and 1 does nothing.
		if (status != 0) {
			if (status != 1) {
				if (status == 2) {
					DialogsKt.showDialog(this.activity, "该周暂保洁评价已提交\n不可多次评价~", null, null, true, null);
					return;
				} else if (status != 3) {
					return;
				} else {
					DialogsKt.showDialog(this.activity, "该周保洁不可评价！", null, null, true, null);
					return;
				}
			}
			// Only status 1 reaches this navigation. It opens the evaluation page with a clean
			// evaluation, the plan id and the fangjian_id taken from the activity's lazily held
			// lease contract.
			UtilsKt.findNavigator(this.activity).withPath("service/evaluation/add").putTransmitData(new EvaluteParams(EvaluteType.CLEAN, item.getId(), Integer.valueOf(((LeaseContract) this.activity.getLeaseContractLazy().getValue()).getFangjian_id()))).navigate(null);
			return;
		}
		DialogsKt.showDialog(this.activity, "该周暂未保洁\n请保洁后再来评价~", null, null, true, null);
	}
}
