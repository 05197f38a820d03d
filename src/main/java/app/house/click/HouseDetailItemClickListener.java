/*
 * Handles child clicks in the house info adapter. A tap on a row's status view opens the house
 * info page with that row's id, unless the row's status is 1 or its number equals the number of
 * the house the page already shows.
 */
package app.house.click;

import android.view.View;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.HouseInfo;
import cn.norranix.app.house.entity.HouseRoomStatus;
import cn.norranix.app.house.ui.activity.HouseDetailActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HouseDetailItemClickListener implements OnItemChildClickListener {

  public final HouseDetailActivity activity;

  public HouseDetailItemClickListener(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemChildClick(
      @NotNull BaseQuickAdapter<?, ?> adapter,
      @NotNull View view, int position) {
    HouseRoomStatus houseRoomStatus = (HouseRoomStatus) activity.getHouseInfoAdapter().getData().get(position);
    if (view.getId() == R.id.tv_status) {
      // The status is a nullable Integer. Checking for null first keeps the comparison with 1 from
      // unboxing null, and a null status counts as openable.
      Integer status = houseRoomStatus.getStatus();
      // Opens the tapped room unless its status is 1 or it is the room already shown
      if (status == null || status != 1) {
        String bianhao = houseRoomStatus.getBianhao();
        HouseInfo houseInfo = activity.getViewModel().getHouseInfo().getData();
        // areEqual accepts nulls, so a row with no number compares equal to an activity with no
        // house data loaded yet, and in that case nothing opens.
        if (!Intrinsics.areEqual(bianhao, houseInfo == null ? null : houseInfo.getBianhao())) {
          UtilsKt.findNavigator(activity).withPath("/house/info")
              .putTransmitData(((HouseRoomStatus) activity.getHouseInfoAdapter().getData().get(position)).getId()).navigate(null);
        }
      }
    }
  }

}
