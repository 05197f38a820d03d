/*
 * Routes taps on child views of a collection list item: it reads the HouseHistoryList row at the
 * tapped position, then either opens the "/house/info" route carrying that row's FangJianID, or
 * dials the row's GuanjiaMobile through ReflectUtils.
 */
package app.house.click;

import app.nav.ReflectUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.view.View;


import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.HouseHistoryList;
import cn.norranix.app.house.ui.activity.HouseCollectActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏夹点击监听器
 */
public final class HouseCollectClickListener implements OnItemChildClickListener {
  public final HouseCollectActivity activity;

  public HouseCollectClickListener(HouseCollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter,
      @NotNull View view, int position) {
    Intrinsics.checkNotNullParameter(
        adapter, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(view, "view");
    // The row comes from the activity's own adapter data, not from the adapter argument, so
    // position must index that list; a position outside it throws.
    HouseHistoryList data = activity.getAdapter().getData().get(position);
    int viewId = view.getId();
    // Taps on any other child view id match neither branch and do nothing.
    if (viewId == R.id.ll_apartment_info) {
      UtilsKt.findNavigator(activity)
          .withPath("/house/info")
          .putTransmitData(data.getFangJianID())
          .navigate(null);
    } else if (viewId == R.id.tv_contact) {
      ReflectUtils.dial(activity, data.getGuanjiaMobile());
    }
  }
}
