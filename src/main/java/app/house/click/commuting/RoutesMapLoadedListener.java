/*
 * When the routes map has loaded, centres it on the route's end point at zoom 14 and puts the end
 * marker there. It then sets the content panel's height from the map's measured height and shifts
 * the panel down by the pager adapter's maxOffset. If the route params have no start latitude, it
 * also starts the activity's data load.
 */
package app.house.click.commuting;

import android.view.ViewGroup;


import cn.norranix.app.house.ui.activity.comuting.TrafficRoutesActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public final class RoutesMapLoadedListener implements BaiduMap.OnMapLoadedCallback {

  public final TrafficRoutesActivity activity;

  public RoutesMapLoadedListener(TrafficRoutesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMapLoaded() {
    BaiduMap baiduMap = activity.baiduMap;
    baiduMap.setMapStatus(MapStatusUpdateFactory
        .newLatLngZoom(new LatLng(activity.getViewModel().getRouteParams().getEndLat(),
            activity.getViewModel().getRouteParams().getEndLng()), 14.0F));
    BaiduMap baiduMap2 = activity.baiduMap;
    baiduMap2.addOverlay(new MarkerOptions().icon(activity.getEndIcon())
        .position(new LatLng(activity.getViewModel().getRouteParams().getEndLat(),
            activity.getViewModel().getRouteParams().getEndLng())));
    // The content panel is the map height minus 60dp and starts shifted down so that 115dp stay visible
    ViewGroup viewGroup = activity.getBinding().vpcContent;
    ViewGroup viewGroup2 = activity.getBinding().vpcContent;
    android.view.ViewGroup.LayoutParams layoutParams = viewGroup2.getLayoutParams();
    ViewGroup mapView = activity.getBinding().mvLocation;
    // Worked example for a map 1000 px tall at 3 px per dp: 60dp is 180 px, so the panel is 820 px
    // tall. maxOffset is 820 minus 345, which is 475 px, and that leaves 345 px, the 115dp, on
    // screen.
    layoutParams.height = mapView.getMeasuredHeight() - KotlinExpansionKt.dpToPx(60);
    activity.getPagerAdapter().maxOffset =
        layoutParams.height - KotlinExpansionKt.dpToPx(115);
    // The height is changed on the existing params object, and setLayoutParams is what makes the
    // view lay out again with the new height.
    viewGroup.setLayoutParams(layoutParams);
    ViewGroup viewGroup3 = activity.getBinding().vpcContent;
    viewGroup3.setTranslationY(activity.getPagerAdapter().maxOffset);

    TrafficRoutesActivity houseCommutingActivity = this.activity;
    // Without a start point, the route data is loaded now
    if (houseCommutingActivity.getViewModel().getRouteParams().getStartLat() == null) {
      houseCommutingActivity.initData();
    }
  }

}
