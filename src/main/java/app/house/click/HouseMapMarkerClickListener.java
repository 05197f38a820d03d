/*
 * Handles taps on map markers by reading the MapList stored under the marker's "data" extra. Below
 * the activity's communityZoom, a tap selects that area: it syncs the location filter, resets the
 * search parameters in the view model, and reloads map data with fitToHouses set for
 * HouseMapStatusListener to act on. At or above communityZoom, it records the community as
 * selected, scrolls the map toward the marker, and shows the house dialog.
 */
package app.house.click;

import android.graphics.Point;

import app.house.filter.LocationFilterView;

import cn.norranix.app.house.entity.HouseArea;
import cn.norranix.app.house.entity.HouseAreaData;
import cn.norranix.app.house.entity.MapList;
import cn.norranix.app.house.ui.activity.HouseMapActivity;
import cn.norranix.app.house.ui.dialog.MapHouseDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 地图标记click事件
 */
public final class HouseMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

  public final HouseMapActivity activity;

  public HouseMapMarkerClickListener(HouseMapActivity activity) {
    this.activity = activity;
  }

  // Call if user clicks a marker.
  @Override
  public final boolean onMarkerClick(Marker it) {
    Intrinsics.checkNotNullExpressionValue(
        it, "it");
    MapList mapList = it.getExtraInfo().getParcelable("data");
    // A marker with no MapList under "data" gets no handling, yet the method still returns true,
    // so the tap is consumed either way.
    if (mapList != null) {
      // 不同缩放比例需要进行不同的展示策略
      if (activity.lastZoom < activity.communityZoom) {
        // 更新位置筛选的选中项，修改新的请求数据参数
        LocationFilterView locationFilterView = activity.getLocationFilterView();

        Integer areaId = mapList.getAreaid();
        List dataList = locationFilterView.houseAreaLiveData.getData();
        if (dataList != null) {
          // Only the second HouseArea entry's list is searched, so dataList must hold at least two
          // entries. The first entry whose id equals areaId sets the selection to group 1 at that
          // entry's index. A null areaId matches nothing and leaves the selection unchanged.
          Iterator iterator = CollectionsKt.withIndex(((HouseArea) dataList.get(1)).getData()).iterator();
          while (true) {
            Iterator iterator2 = iterator;
            if (!iterator2.hasNext()) {
              break;
            }
            IndexedValue next = (IndexedValue) iterator2.next();
            int component1 = ((HouseAreaData) next.getValue()).getId();
            if (areaId != null && component1 == areaId) {
              locationFilterView.selectionLiveData.setValue(
                  new Integer[] { 1, next.getIndex() });
              break;
            }
          }
        }
        // Clearing the subway ids, keyword and search text leaves the area as the only location
        // condition in the view model.
        activity.getViewModel().areaId = mapList.getAreaid();
        activity.getViewModel().subwayLineId = null;
        activity.getViewModel().subwayStationId = null;
        activity.getViewModel().setKeyword("");
        activity.getViewModel().getSearchText().setValue("");
        // 触发Fit的策略，即在StatusChangeListener中
        activity.fitToHouses = true;
        HouseMapActivity.loadMapDataByLevel(
            activity, false);
      } else {
        // 高层，详情底栏展示
        activity.getViewModel().getSelectedIndexes().add(mapList.getXiaoqu_id());
        activity.getViewModel().getSelectedMapList().setValue(mapList);
        BaiduMap baiduMap = activity.getBaiduMap();
        Intrinsics.checkNotNullExpressionValue(
            baiduMap,"baiduMap");
        // The target point is the horizontal centre and the middle of the map height less the
        // dialog's collapsedOffset. Example: a 1600-pixel-high map with collapsedOffset 400 gives
        // a target y of 600, so a marker at y 900 yields a yDis of 300 for scrollBy.
        Point markerPoint = baiduMap.getProjection().toScreenLocation(it.getPosition());
        // 计算点击的marker到屏幕上下的距离
        float yDis = (markerPoint.y - (activity.getBinding().mapView.getHeight() -
            ((MapHouseDialog) activity.mapHouseDialog.getValue()).collapsedOffset) / 2);
        // 计算点击的marker到屏幕左右的距离
        float xDis = (markerPoint.x - (activity.getBinding().mapView.getWidth() / 2f));
        // 移动至屏幕中央
        activity.getBaiduMap().animateMapStatus(MapStatusUpdateFactory.scrollBy((int) xDis, (int) yDis));
        it.setToTop();
        // 显示地图房源弹窗
        ((MapHouseDialog) activity.mapHouseDialog.getValue()).show(mapList);
      }
    }
    return true;
  }
}
