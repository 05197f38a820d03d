/*
 * Once the map has finished loading, reads the map's current zoom and passes it to the activity's
 * static zoom handler. HouseMapClearListener makes the same call, but with the stored zoom.
 */
package app.house.click;

import cn.norranix.app.house.ui.activity.HouseMapActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

public final class HouseMapLoadedListener implements BaiduMap.OnMapLoadedCallback {

  public final HouseMapActivity activity;

  public HouseMapLoadedListener(HouseMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMapLoaded() {
    HouseMapActivity houseMapActivity = activity;
    int DEFAULT_VALUE = HouseMapActivity.DEFAULT_VALUE;
    BaiduMap baiduMap = houseMapActivity.getBaiduMap();
    MapStatus mapStatus = baiduMap.getMapStatus();
    // Falls back to zoom 12 while the map has no status yet
    HouseMapActivity.onMapZoomChanged(houseMapActivity, mapStatus == null ? 12.0f : mapStatus.zoom);
  }

}
