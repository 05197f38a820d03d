/*
 * Opens an image preview of the repair's tupian list when an image row is tapped.
 */
package app.repair.click;

import android.view.View;

import cn.norranix.app.service.ui.activity.repair.RepairDetailActivity;
import cn.norranix.coresdk.image.ImagePreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 维修图片预览
 */
public final class RepairImageClickListener implements OnItemClickListener {
	public final RepairDetailActivity activity;

	public RepairImageClickListener(RepairDetailActivity repairDetailActivity) {
		this.activity = repairDetailActivity;
	}

	@Override
	public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
		// The tapped position is passed as the starting index into the tupian list, which is read
		// from the activity at click time.
		ImagePreviewActivity.start(this.activity.getRepairHistory().getTupian(), position);
	}
}
