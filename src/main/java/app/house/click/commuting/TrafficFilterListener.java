/*
 * Receives the filter panel events for the traffic list and holds no state of its own. Every value
 * lives in the activity's FilterViewModel, its route params or its page helper. Each selection
 * callback except the location one writes its values first and calls loadPageData afterwards, and
 * the close callback only switches the page helper's status layout.
 */
package app.house.click.commuting;

import app.house.filter.FilterCallback;
import app.house.map.viewmodel.FilterViewModel;
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity;
import app.status.StatusLayoutApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes filter panel choices into the list's FilterViewModel and route params. Each choice
 * refreshes the page helper, so the list reloads with the new value.
 */
public final class TrafficFilterListener implements FilterCallback {

  public final TrafficListActivity activity;

  public TrafficFilterListener(TrafficListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocationSelected(boolean isNear, boolean manualLocation,
      @Nullable Double latitude, @Nullable Double longitude, @Nullable Integer areaId,
      @NotNull String ditieNum, @NotNull String ditieName) {
    // Not used by the traffic list
  }

  @Override
  public void onClose() {
    // The page helper may have no status layout, so the loading view is shown only when one
    // exists.
    StatusLayoutApi multipleStatus = activity.getPageHelper().getMultipleStatus();
    if (multipleStatus != null) {
      multipleStatus.showLoading();
    }
  }

  @Override
  public void onOpen() {
    // Opening a panel only brings back the content view. No filter value is cleared here.
    StatusLayoutApi multipleStatus = activity.getPageHelper().getMultipleStatus();
    if (multipleStatus != null) {
      multipleStatus.showContent();
    }
  }

  @Override
  public void onRentPriceSelected(@NotNull String startPrice, @NotNull String endPrice) {
    FilterViewModel viewModel = activity.getViewModel();
    viewModel.startPrice = startPrice;
    viewModel.endPrice = endPrice;

    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onMannerSelected(int rentType, int rentSubType) {
    // The rent type and sub type are stored, as given, in the view model's minPrice and maxPrice
    // fields.
    activity.getViewModel().minPrice = rentType;
    activity.getViewModel().maxPrice = rentSubType;
    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onCommuteSelected(@NotNull String time, int type) {
    // The commute time and travel type go into the activity's route params, not the
    // FilterViewModel. TrafficItemClickListener later reads the type from those same route params
    // to choose the route type.
    activity.getRouteParams().setTime(time);
    activity.getRouteParams().setType(type);
    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onSortSelected(@NotNull String sort) {
    FilterViewModel viewModel = activity.getViewModel();
    viewModel.sortOrder = sort;
    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onHybridSelected(@NotNull String feature, int featureType) {
    FilterViewModel viewModel = activity.getViewModel();
    viewModel.feature = feature;
    // featureType is stored in the view model's distance field.
    activity.getViewModel().distance = featureType;
    activity.getPageHelper().loadPageData();
  }
}
