/*
 * Sends both a plain map tap and a tap on a map POI to the activity's openCommutingRoutes; the
 * tapped position and POI, which may be null, are never read.
 */
package app.house.click;

import cn.norranix.app.house.ui.activity.HouseCommunityActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

import org.jetbrains.annotations.Nullable;

/**
 * 点击地图或地图POI时执行同一操作
 */
public final class HouseCommunityMapClickListener implements BaiduMap.OnMapClickListener {

  public final HouseCommunityActivity activity;

  public HouseCommunityMapClickListener(HouseCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMapClick(@Nullable LatLng latLng) {
    activity.openCommutingRoutes();
  }

  @Override
  public void onMapPoiClick(@Nullable MapPoi mapPoi) {
    activity.openCommutingRoutes();
  }
}
