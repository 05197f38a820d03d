/*
 * Fills repair history rows in a load-more list through view ids on a plain BaseViewHolder. Each
 * row gets its title, add time and status text, an icon picked by which repair-type string the
 * title contains, and a status colour picked by the status code. It uses the same
 * item_repair_clean_list layout as CleanPlanAdapter, but it hides the rating view and shows the
 * icon.
 */
package app.repair.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.RepairHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.text.StringsKt;

/**
 * 维修记录
 */
public final class RepairHistoryAdapter extends BaseQuickAdapter implements LoadMoreModule {
	public RepairHistoryAdapter() {
		super(R.layout.item_repair_clean_list, null);
	}

	@Override
	public void convert(BaseViewHolder helper, Object item) {
		RepairHistory repairHistory = (RepairHistory) item;
		helper.setText(R.id.txt_week, repairHistory.getBiaoti());
		helper.setText(R.id.txt_date, repairHistory.getAddtime());
		helper.setText(R.id.txt_status, repairHistory.getStatus_zh());
		// Both visibilities are set on every bind because rows of this layout may be recycled.
		View imgPingjia = helper.getView(R.id.img_pingjia);
		imgPingjia.setVisibility(View.GONE);
		View imgIcon = helper.getView(R.id.img_icon);
		imgIcon.setVisibility(View.VISIBLE);
		// The checks run in order and the first match wins, so a title that holds two type strings
		// gets the icon of the earlier check. A title that matches none gets the qita icon.
		// Matching is case sensitive because ignoreCase is false.
		if (StringsKt.contains(repairHistory.getBiaoti(), getContext().getString(R.string.fix_shuilu), false)) {
			helper.setImageResource(R.id.img_icon, R.drawable.icon_fix_shutong_selected);
		} else if (StringsKt.contains(repairHistory.getBiaoti(), getContext().getString(R.string.fix_dianlu), false)) {
			helper.setImageResource(R.id.img_icon, R.drawable.icon_fix_zhaomingdeng_selected);
		} else if (StringsKt.contains(repairHistory.getBiaoti(), getContext().getString(R.string.fix_jiaju), false)) {
			helper.setImageResource(R.id.img_icon, R.drawable.icon_fix_guizi_selected);
		} else if (StringsKt.contains(repairHistory.getBiaoti(), getContext().getString(R.string.fix_lock), false)) {
			helper.setImageResource(R.id.img_icon, R.drawable.icon_fix_damensuo_selected);
		} else if (StringsKt.contains(repairHistory.getBiaoti(), getContext().getString(R.string.fix_qiang), false)) {
			helper.setImageResource(R.id.img_icon, R.drawable.icon_fix_qaing_selected);
		} else {
			helper.setImageResource(R.id.img_icon, R.drawable.icon_fix_qita_selected);
		}
		// Status 0 is red, 1 is accent and 2 is green; null or any other value leaves the colour
		// unchanged.
		Integer status = repairHistory.getStatus();
		if (status != null && status.intValue() == 0) {
			helper.setTextColor(R.id.txt_status, ContextCompat.getColor(getContext(), R.color.red));
		} else if (status != null && status.intValue() == 1) {
			helper.setTextColor(R.id.txt_status, ContextCompat.getColor(getContext(), R.color.colorAccent));
		} else if (status != null && status.intValue() == 2) {
			helper.setTextColor(R.id.txt_status, ContextCompat.getColor(getContext(), R.color.green));
		}
	}
}
