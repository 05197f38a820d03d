/*
 * Copies a chosen address suggestion into the commuting search view as district, address and key
 * joined with no separator; for example, X, Y and Z show as XYZ. A null value leaves the current
 * text unchanged.
 */
package app.house.click.commuting;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.norranix.app.house.ui.activity.comuting.HouseCommutingActivity;

import com.baidu.mapapi.search.sug.SuggestionResult;

public final class CommutingSuggestionObserver<T> implements Observer {

  public final HouseCommutingActivity activity;

  public CommutingSuggestionObserver(HouseCommutingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    SuggestionResult.SuggestionInfo data = (SuggestionResult.SuggestionInfo) o;
    if (data != null) {
      TextView searchView = activity.getBinding().searchView;
      searchView.setText(data.district + data.address + data.key);
    }

  }

}
