package app.house.click;

import androidx.lifecycle.Observer;

import cn.norranix.app.house.entity.MapList;
import cn.norranix.app.house.ui.activity.HouseMapActivity;

/**
 * 地图项变化时重新创建小区标记
 */
public final class HouseMapChangedObserver<T> implements Observer {
  public final HouseMapActivity activity;

  @Override
  public void onChanged(Object o) {
    // The changed value is only cast, and the markers are rebuilt from mapLists. A value of
    // another type throws ClassCastException.
    MapList t = (MapList) o;
    HouseMapActivity.createCommunityMarker(activity, activity.getViewModel().getMapLists());
  }

  public HouseMapChangedObserver(HouseMapActivity activity) {
    this.activity = activity;
  }
}
