/*
 * Shows electricity fee entries in a load-more list, with the date as the name text and the amount
 * followed by "元" as the value text. The text sizes are fixed once per holder in createBinding.
 */
package app.repair.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.service.binding.InfoRowBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.ElectricityFee;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 电费
 */
public final class ElectricityFeeAdapter extends BindingQuickAdapter implements LoadMoreModule {
	public ElectricityFeeAdapter() {
		super(R.layout.item_ammeter_list, null);
	}

	@Override
	public ViewBinding createBinding(View view) {
		InfoRowBinding bind = InfoRowBinding.bind(view);
		// The sizes are set here rather than in convert because they are the same for every row
		// and survive recycling; setTextSize(float) reads them as sp.
		TextView txtName = bind.txtName;
		txtName.setTextSize(14.0f);
		TextView txtValue = bind.txtValue;
		txtValue.setTextSize(16.0f);
		return bind;
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Object item) {
		BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
		ElectricityFee electricityFee = (ElectricityFee) item;
		InfoRowBinding infoRowBinding = (InfoRowBinding) bindingViewHolder.binding;
		TextView txtName = infoRowBinding.txtName;
		txtName.setText(electricityFee.getDate());
		TextView txtValue = infoRowBinding.txtValue;
		// A money value of 35.5 makes the value text read "35.5元".
		StringBuilder builder = new StringBuilder();
		builder.append(electricityFee.getMoney());
		builder.append("元");
		txtValue.setText(builder.toString());
	}
}
