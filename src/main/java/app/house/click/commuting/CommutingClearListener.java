/*
 * Clearing the commuting search field posts null to the owner view model's suggestion LiveData, so
 * its observers get a null suggestion instead of the last one.
 */
package app.house.click.commuting;

import cn.norranix.app.house.ui.activity.comuting.HouseCommutingActivity;
import cn.norranix.coresdk.widgets.ClearTextView;

public final class CommutingClearListener implements ClearTextView.OnClearListener {

  public final HouseCommutingActivity activity;

  public CommutingClearListener(HouseCommutingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClear() {
    activity.getOwnerViewModel().getSuggestionLiveData().setValue(null);
  }

}
