package app.house.click.commuting;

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

/**
 * The commute button opens the route page for the tapped house. The top block opens the house info
 * page.
 */
public final class TrafficItemClickListener implements k.a.a.a.a.h.a {

  public final TrafficListActivity activity;

  public TrafficItemClickListener(TrafficListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(
      @NotNull BaseQuickAdapter<Object, BaseViewHolder> adapter,
      @NotNull View view,
      int position) {
    // The position indexes the adapter's data list directly.
    HouseList houseList = activity.adapter.data.get(position);
    int id = view.getId();
    if (id == R.id.tv_commuting) {
      Navigator findNavigator = UtilsKt
          .findNavigator(
              activity).withPath("/house/commuting/traffice/routes");
      // The start coordinates, address and travel type come from the route params the list was
      // searched with. The house supplies the other end.
      double latitude = TrafficListActivity.getRouteParams(activity).getLatlng().latitude;
      double longitude = TrafficListActivity.getRouteParams(activity).getLatlng().longitude;
      String addr = TrafficListActivity.getRouteParams(activity).getAddr();
      int type = TrafficListActivity.getRouteParams(activity).getType();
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
      // Argument order: searched latitude, longitude and address, the mapped route type, then the
      // house's address, latitude and longitude.
      findNavigator.putTransmitData(
          new TrafficRoutesRouteParams(latitude, longitude, addr, routeType,
              houseList.getDizhi(), houseList.getLat(), houseList.getLng())).navigate(null);
    } else if (id == R.id.include_top) {
      UtilsKt.findNavigator(activity).withPath("/house/info")
          .putTransmitData(houseList.getId()).navigate(null);
    }
  }

}
