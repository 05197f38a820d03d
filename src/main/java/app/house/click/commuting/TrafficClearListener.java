/*
 * Clearing the traffic list search resets the lookup value, the search text and the stored floor,
 * latitude and longitude, then reloads the page. Every reset happens before loadPageData, so the
 * reload runs only after all of these values are empty.
 */
package app.house.click.commuting;

import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity;
import cn.norranix.coresdk.widgets.ClearTextView;

public final class TrafficClearListener implements ClearTextView.OnClearListener {

  public final TrafficListActivity activity;

  public TrafficClearListener(TrafficListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClear() {
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;
    activity.getViewModel().setLookupValue("");
    activity.getViewModel().searchText.setValue("");
    activity.getViewModel().floor = null;
    activity.getViewModel().latitude = null;
    activity.getViewModel().longitude = null;
    activity.getPageHelper().loadPageData();
  }

}
