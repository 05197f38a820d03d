package app.house.click;

import android.widget.PopupWindow;

import cn.norranix.app.house.ui.activity.HouseMapActivity;

/**
 * 弹窗关闭回调
 */
public final class HouseMapPopupDismissListener implements PopupWindow.OnDismissListener {
  public final HouseMapActivity activity;
  public HouseMapPopupDismissListener(HouseMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss() {
    // Every dismissal sets filterShowing to false, so observers of the flag see the popup as
    // closed.
    activity.getViewModel().getFilterShowing().setValue(false);
  }
}
