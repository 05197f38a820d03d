/*
 * Renders each clean plan row by filling the week, date and status text, then choosing between the
 * status text and the rating view and colouring the status from the plan's numeric status.
 * createBinding runs once for each created view holder, while convert runs on every bind, so any
 * visibility that depends on the item is reset in convert.
 */
package app.repair.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.service.binding.RatingRowBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.CleanPlan;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CleanPlanAdapter extends BindingQuickAdapter {
	public CleanPlanAdapter() {
		super(R.layout.item_repair_clean_list, null);
	}

	@Override
	public ViewBinding createBinding(View view) {
		// The icon is hidden once, when the holder is created, and convert never shows it again.
		RatingRowBinding bind = RatingRowBinding.bind(view);
		View imgIcon = bind.icon;
		imgIcon.setVisibility(View.GONE);
		return bind;
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Object item) {
		BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
		CleanPlan cleanPlan = (CleanPlan) item;
		RatingRowBinding ratingRowBinding = (RatingRowBinding) bindingViewHolder.binding;
		TextView txtWeek = ratingRowBinding.week;
		txtWeek.setText(cleanPlan.getWeek());
		TextView txtDate = ratingRowBinding.date;
		txtDate.setText(cleanPlan.getDate());
		TextView txtStatus = ratingRowBinding.status;
		txtStatus.setText(cleanPlan.getStatus_zh());
		// The rating view starts hidden and the status visible on every bind, because a recycled
		// row may still hold the opposite state from a status-1 item.
		View imgPingjia = ratingRowBinding.rating;
		imgPingjia.setVisibility(View.GONE);
		TextView shownStatus = ratingRowBinding.status;
		shownStatus.setVisibility(View.VISIBLE);
		int status = cleanPlan.getStatus();
		// Status 0 is gray, 2 is green and 3 is accent; status 1 swaps the status text out for the
		// rating view. Any other value leaves the text colour as it was.
		if (status != 0) {
			if (status == 1) {
				ratingRowBinding.status.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
				TextView hiddenStatus = ratingRowBinding.status;
				hiddenStatus.setVisibility(View.GONE);
				View shownPingjia = ratingRowBinding.rating;
				shownPingjia.setVisibility(View.VISIBLE);
			} else if (status == 2) {
				ratingRowBinding.status.setTextColor(KotlinExpansionKt.getColor(R.color.status_green));
			} else if (status == 3) {
				ratingRowBinding.status.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
			}
		} else {
			ratingRowBinding.status.setTextColor(KotlinExpansionKt.getColor(R.color.text_gray));
		}
	}
}
