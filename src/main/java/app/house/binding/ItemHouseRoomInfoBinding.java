package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.house.R;

/** The views of a room row on the house detail (item_house_room_info), as HouseRoomAdapter binds them. */
public final class ItemHouseRoomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaSize;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  private ItemHouseRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaSize,
      @NonNull TextView tvPrice, @NonNull TextView tvRoomName, @NonNull TextView tvSex,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAreaSize = tvAreaSize;
    this.tvPrice = tvPrice;
    this.tvRoomName = tvRoomName;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseRoomInfoBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tv_area_size, R.id.tv_price, R.id.tv_room_name, R.id.tv_sex, R.id.tv_status};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new ItemHouseRoomInfoBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4]);
  }
}
