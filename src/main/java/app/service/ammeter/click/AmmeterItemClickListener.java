/*
 * Opens the ammeter detail page when an electricity fee row is tapped, passing the activity's
 * lease contract under "user_lease" and the tapped fee under "service_electricity_fee".
 */
package app.service.ammeter.click;

import android.view.View;

import cn.norranix.app.common.entity.LeaseContract;
import cn.norranix.app.service.ui.activity.ammeter.AmmeterListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 电表
 */
public final class AmmeterItemClickListener implements OnItemClickListener {
	public final AmmeterListActivity activity;

	public AmmeterItemClickListener(AmmeterListActivity ammeterListActivity) {
		this.activity = ammeterListActivity;
	}

	@Override
	public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
		// position indexes the adapter's data list as it stands at click time.
		UtilsKt.findNavigator(this.activity).withPath("service/ammeter/detail").putArg("user_lease", this.activity.getLeaseContract()).putArg("service_electricity_fee", this.activity.getAdapter().getData().get(position)).navigate(null);
	}
}
