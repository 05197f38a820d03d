package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.house.R;

/**
 * Binds a room row whose root must be a LinearLayout, unlike the ConstraintLayout roots of the
 * other item bindings here.
 */
public final class HouseDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

    @NonNull
    public final TextView areaSizeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView sexText;

    @NonNull
    public final TextView statusText;

    public HouseDetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView areaSizeText,
            @NonNull TextView priceText, @NonNull TextView roomNameText, @NonNull TextView sexText,
            @NonNull TextView statusText) {
    this.rootView = rootView;
        this.areaSizeText = areaSizeText;
        this.priceText = priceText;
        this.roomNameText = roomNameText;
        this.sexText = sexText;
        this.statusText = statusText;
    }

    @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

@NonNull
  public static HouseDetailRowBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Five text views are looked up in a fixed order. The first absent one is named in the
            // exception and the rest are not checked.
            id = R.id.tv_area_size;
            TextView areaSizeText = rootView.findViewById(id);
            if (areaSizeText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView roomNameText = rootView.findViewById(id);
            if (roomNameText == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView sexText = rootView.findViewById(id);
            if (sexText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The compiler cannot catch a swapped pair among these five TextViews. Their order
            // must match the constructor's parameter order.
            return new HouseDetailRowBinding((LinearLayout) rootView, areaSizeText, priceText, roomNameText, sexText,
                    statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
