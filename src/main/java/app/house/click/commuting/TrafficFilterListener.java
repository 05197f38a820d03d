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
  public void onLocationSelected(boolean hideHidden, boolean showVipOnly,
      @Nullable Double minArea, @Nullable Double maxArea, @Nullable Integer rooms,
      @NotNull String ditieNum, @NotNull String ditieName) {
    // Not used by the traffic list
  }

  @Override
  public void onClose() {
    // Closing the panel only shows the loading view. Nothing happens when there is no status
    // layout.
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;
    StatusLayoutApi multipleStatus = activity.getPageHelper().getMultipleStatus();
    if (multipleStatus != null) {
      multipleStatus.showLoading();
    }
  }

  @Override
  public void onOpen() {
    // Opening a panel only brings back the content view. No filter value is cleared here.
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;
    StatusLayoutApi multipleStatus = activity.getPageHelper().getMultipleStatus();
    if (multipleStatus != null) {
      multipleStatus.showContent();
    }
  }

  @Override
  public void onRentPriceSelected(@NotNull String startPrice, @NotNull String endPrice) {
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;

    FilterViewModel viewModel = activity.getViewModel();
    viewModel.startPrice = startPrice;
    FilterViewModel viewModel2 = activity.getViewModel();
    viewModel2.endPrice = endPrice;

    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onMannerSelected(int i, int maxValue) {
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;
    activity.getViewModel().minPrice = i;
    activity.getViewModel().maxPrice = maxValue;
    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onCommuteSelected(@NotNull String time, int type) {
    activity.getRouteParams().setTime(time);
    activity.getRouteParams().setType(type);
    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onSortSelected(@NotNull String sort) {
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;

    FilterViewModel viewModel = activity.getViewModel();
    viewModel.sortOrder = sort;
    activity.getPageHelper().loadPageData();
  }

  @Override
  public void onHybridSelected(@NotNull String feature, int i) {
    TrafficListActivity trafficListActivity = activity;
    int DEFAULT_INDEX = TrafficListActivity.DEFAULT_INDEX;

    FilterViewModel viewModel = activity.getViewModel();
    viewModel.feature = feature;
    activity.getViewModel().distance = i;
    activity.getPageHelper().loadPageData();
  }
}
