/*
 * Reacts to finished map moves and zooms; the start and in-progress callbacks only check their
 * argument for null. The finish handler compares the new zoom and lastZoom against communityZoom
 * to pick one of four cases.
 */
package app.house.click;

import cn.norranix.coresdk.baseui.util.LiveDataBindKt;

import cn.norranix.app.house.ui.activity.HouseMapActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 监听地图状态变化，根据缩放级别切换标记的展示
 */
public final class HouseMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
  public final HouseMapActivity activity;
  public HouseMapStatusListener(HouseMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMapStatusChangeStart(@NotNull MapStatus mapStatus, int reason) {
    Intrinsics.checkNotNullParameter(mapStatus, "p0");
  }

  @Override
  public void onMapStatusChangeStart(@NotNull MapStatus mapStatus) {
    Intrinsics.checkNotNullParameter(mapStatus, "p0");
  }

  @Override
  public void onMapStatusChange(@NotNull MapStatus mapStatus) {
    Intrinsics.checkNotNullParameter(mapStatus, "p0");
  }

  @Override
  public void onMapStatusChangeFinish(@NotNull MapStatus mapStatus) {
    Intrinsics.checkNotNullParameter(mapStatus, "mapStatus");
    // fitToHouses is set by HouseMapMarkerClickListener on an area tap. The map is cleared and
    // mapData re-notified once, then the flag is reset so later moves skip this step.
    if (activity.fitToHouses) {
      // 点击区域标记后置为true：先移除所有标记
      activity.getBaiduMap().clear();
      LiveDataBindKt
          .notifyChange(activity.getViewModel().mapData);
      // 重置自适应属性
      activity.fitToHouses = false;
    }
    // Example with communityZoom 16: lastZoom 17 and zoom 18 rebuild the markers; lastZoom 14 and
    // zoom 15 only store 15; lastZoom 17 and zoom 15 also clear the area; lastZoom 15 and zoom 17
    // reach the final branch. Only the first two branches write lastZoom here.
    if (mapStatus.zoom >= activity.communityZoom && activity.lastZoom >= activity.communityZoom) {
      // 当前和上一次的缩放都达到小区级别：重新创建小区标记
      HouseMapActivity.createCommunityMarker(activity, activity.getViewModel().getMapLists());
      activity.lastZoom = mapStatus.zoom;
    } else if (mapStatus.zoom < activity.communityZoom && activity.lastZoom < activity.communityZoom) {
      // 当前和上一次的缩放都低于小区级别：只记录缩放
      activity.lastZoom = mapStatus.zoom;
    } else if (mapStatus.zoom < activity.communityZoom && activity.lastZoom >= activity.communityZoom) {
      // 从小区级别缩小：清除区域并重置位置筛选
      activity.getViewModel().areaId = null;
      activity.getLocationFilterView().clearSelection();
      HouseMapActivity.onMapZoomChanged(activity, mapStatus.zoom);
    } else {
      HouseMapActivity.onMapZoomChanged(activity, mapStatus.zoom);
    }
  }
}
