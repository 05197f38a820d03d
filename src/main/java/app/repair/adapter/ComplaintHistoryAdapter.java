/*
 * Binds complaint history rows in a load-more list, setting the title, content, time and status
 * text through view ids on the holder, then colouring the status green or red by comparing its
 * text.
 */
package app.repair.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.service.binding.TextRowBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.ComplaintHistory;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 投诉建议
 */
public final class ComplaintHistoryAdapter extends BindingQuickAdapter implements LoadMoreModule {
	public ComplaintHistoryAdapter() {
		super(R.layout.item_complaint_history, null);
	}

	@Override
	public ViewBinding createBinding(View view) {
		TextRowBinding bind = TextRowBinding.bind(view);
		return bind;
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Object item) {
		// Only BaseViewHolder methods are used, so the views are found by id and the binding made
		// in createBinding is not read here.
		BaseViewHolder helper = (BindingViewHolder) baseViewHolder;
		ComplaintHistory complaintHistory = (ComplaintHistory) item;
		helper.setText(R.id.txt_title, complaintHistory.getFenlei_zh());
		helper.setText(R.id.txt_content, complaintHistory.getNeirong());
		helper.setText(R.id.txt_time, complaintHistory.getAddtime());
		helper.setText(R.id.txt_status, complaintHistory.getStatus_zh());
		// The colour depends on the literal status text, not on a code: exactly "已提交" or "已解决"
		// gives green, and any other text, null included, gives red, since areEqual accepts null.
		if (Intrinsics.areEqual("已提交", complaintHistory.getStatus_zh()) || Intrinsics.areEqual("已解决", complaintHistory.getStatus_zh())) {
			helper.setTextColor(R.id.txt_status, ContextCompat.getColor(getContext(), R.color.green));
		} else {
			helper.setTextColor(R.id.txt_status, ContextCompat.getColor(getContext(), R.color.red));
		}
	}
}
