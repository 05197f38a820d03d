/*
 * Holds typed references to the five text views of one room info row under a LinearLayout root.
 * bind finds them by id in order and builds the binding only when all five exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.house.R;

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

    public ItemHouseRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaSize,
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

        int id;
        // A null lookup breaks out with id still set to the id that failed. For example, with
        // tv_area_size and tv_price found but tv_room_name missing, the later lookups are skipped
        // and the error names tv_room_name.
        missingId: {
            id = R.id.tv_area_size;
            TextView tvAreaSize = rootView.findViewById(id);
            if (tvAreaSize == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. rootView must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ItemHouseRoomInfoBinding((LinearLayout) rootView, tvAreaSize, tvPrice, tvRoomName, tvSex,
                    tvStatus);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
