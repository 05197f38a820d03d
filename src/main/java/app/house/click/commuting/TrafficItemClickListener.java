/*
 * Handles child clicks on the traffic list rows. A tap on the commuting view opens the traffic
 * routes page with the stored start location, the address and a route type derived from the list's
 * travel type, with the row's address and coordinates as the destination. A tap on the top include
 * opens the house info page with the row's id.
 */
package app.house.click.commuting;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.view.View;

import cn.norranix.app.house.R;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams;
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity;
import app.navigator.Navigator;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class TrafficItemClickListener implements OnItemChildClickListener {

  public final TrafficListActivity activity;

  public TrafficItemClickListener(TrafficListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemChildClick(
      @NotNull BaseQuickAdapter<?, ?> adapter,
      @NotNull View view,
      int position) {
    // The row is read from the activity's adapter at the clicked position, not from the adapter
    // argument.
    HouseList houseList = activity.getAdapter().getData().get(position);
    int id = view.getId();
    if (id == R.id.tv_commuting) {
      Navigator findNavigator = UtilsKt
          .findNavigator(
              activity).withPath("/house/commuting/traffice/routes");
      double latitude = activity.getRouteParams().getLatlng().latitude;
      double longitude = activity.getRouteParams().getLatlng().longitude;
      String addr = activity.getRouteParams().getAddr();
      int type = activity.getRouteParams().getType();
      // Maps the list's travel type to the route page's type: 1->1, 2->2, 3->3, 4->0, others->1
      int routeType = 3;
      if (type != 1) {
        if (type == 2) {
          routeType = 2;
        } else if (type != 3) {
          routeType = type != 4 ? 1 : 0;
        }
      } else {
        routeType = 1;
      }
      findNavigator.putTransmitData(
          new TrafficRoutesRouteParams(latitude, longitude, addr, routeType,
              houseList.getDizhi(), houseList.getLat(), houseList.getLng())).navigate(null);
    } else if (id == R.id.include_top) {
      UtilsKt.findNavigator(activity).withPath("/house/info")
          .putTransmitData(houseList.getId()).navigate(null);
    }
  }

}
