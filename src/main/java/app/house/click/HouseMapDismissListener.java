/*
 * Listens for the map's bottom dialog being dismissed; onDismiss makes a single view model write,
 * and every observer of that selection sees it.
 */
package app.house.click;

import android.content.DialogInterface;

import cn.norranix.app.house.ui.activity.HouseMapActivity;

/**
 * 地图底栏收回事件。
 */
public final class HouseMapDismissListener implements DialogInterface.OnDismissListener {
  public final HouseMapActivity activity;

  public HouseMapDismissListener(HouseMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // 弹窗关闭时清空选中的地图项
    activity.getViewModel().getSelectedMapList().setValue(null);
  }
}
