/*
 * Renders service reminder rows: an icon chosen from the reminder type, the title, the time and
 * HTML-formatted content. A status badge appears only when the reminder carries a xuzu record, and
 * its text and background come from that record's status code.
 */
package app.repair.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.service.binding.ArrowDetailBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.RenewalRemind;
import cn.norranix.app.service.entity.ServiceRemind;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 消息提醒
 */
public final class ServiceRemindAdapter extends BindingQuickAdapter {
	public ServiceRemindAdapter() {
		super(R.layout.item_service_remind_list, null);
	}

	@Override
	public ViewBinding createBinding(View view) {
		ArrowDetailBinding bind = ArrowDetailBinding.bind(view);
		return bind;
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Object item) {
		BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
		ServiceRemind serviceRemind = (ServiceRemind) item;
		ArrowDetailBinding arrowDetailBinding = (ArrowDetailBinding) bindingViewHolder.binding;
		// Type 2 uses the renwal icon; every other type, 1 included, uses the bill icon.
		arrowDetailBinding.ivImg.setImageResource(serviceRemind.getType() != 1 ? serviceRemind.getType() != 2 ? R.drawable.ic_service_remind_bill : R.drawable.ic_service_remind_renwal : R.drawable.ic_service_remind_bill);
		TextView tvTitle = arrowDetailBinding.tvTitle;
		tvTitle.setText(serviceRemind.getTitle());
		TextView tvStatus = arrowDetailBinding.tvStatus;
		// The badge is hidden first, so rows without a xuzu record show no badge, even when
		// recycled from a row that had one.
		tvStatus.setVisibility(View.GONE);
		RenewalRemind xuzu = serviceRemind.getXuzu();
		if (xuzu != null) {
			TextView shownStatus = arrowDetailBinding.tvStatus;
			shownStatus.setVisibility(View.VISIBLE);
			int status = xuzu.getStatus();
			// Status 0 shows "未确认" on the accent gradient, 1 shows "已确认" and 2 shows "已失效" on the
			// gray shape, and any other value hides the badge again.
			if (status != 0) {
				if (status == 1) {
					TextView confirmedStatus = arrowDetailBinding.tvStatus;
					confirmedStatus.setText("已确认");
					arrowDetailBinding.tvStatus.setBackgroundResource(R.drawable.shape_corner_30dp_gray);
				} else if (status != 2) {
					TextView hiddenStatus = arrowDetailBinding.tvStatus;
					hiddenStatus.setVisibility(View.GONE);
				} else {
					TextView expiredStatus = arrowDetailBinding.tvStatus;
					expiredStatus.setText("已失效");
					arrowDetailBinding.tvStatus.setBackgroundResource(R.drawable.shape_corner_30dp_gray);
				}
			} else {
				TextView unconfirmedStatus = arrowDetailBinding.tvStatus;
				unconfirmedStatus.setText("未确认");
				arrowDetailBinding.tvStatus.setBackgroundResource(R.drawable.selector_roundcorner_30dp_color_accent_gradient);
			}
		}
		TextView tvTime = arrowDetailBinding.tvTime;
		tvTime.setText(serviceRemind.getTime());
		TextView tvContent = arrowDetailBinding.tvContent;
		// API 24 added the Html.fromHtml overload that takes flags, and 0 selects its legacy mode;
		// older devices use the one-argument form.
		tvContent.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(serviceRemind.getContent(), 0) : Html.fromHtml(serviceRemind.getContent()));
	}
}
