/*
 * When the map search field is cleared, empties the view model's keyword and search text, then
 * passes the activity's stored current zoom to its static zoom handler; because the clearing comes
 * first, the handler runs only after both values are already empty.
 */
package app.house.click;

import cn.norranix.app.house.ui.activity.HouseMapActivity;
import cn.norranix.coresdk.widgets.ClearTextView;

public final class HouseMapClearListener implements ClearTextView.OnClearListener {

  public final HouseMapActivity activity;

  public HouseMapClearListener(HouseMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClear() {
    HouseMapActivity houseMapActivity = activity;
    int DEFAULT_VALUE = HouseMapActivity.DEFAULT_VALUE;
    activity.getViewModel().setKeyword("");
    activity.getViewModel().getSearchText().setValue("");
    HouseMapActivity houseMapActivity2 = this.activity;
    HouseMapActivity.onMapZoomChanged(houseMapActivity2, houseMapActivity2.currentZoom);
  }

}
