/*
 * Opens the house info page for a tapped row, passing that row's id as transmitted data.
 */
package app.house.feature.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class HouseItemClickListener implements OnItemClickListener {
    public final FeatureHouseListActivity activity;

    public HouseItemClickListener(FeatureHouseListActivity featureHouseListActivity) {
        activity = featureHouseListActivity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The id comes from the activity's list helper data at position i, not from the adapter
        // argument, so both lists must stay in the same order; an index past the helper data's end
        // throws.
        UtilsKt.findNavigator(activity).withPath("/house/info").putTransmitData(activity.getListHelper().getData().get(i).getId()).navigate(null);
    }
}
