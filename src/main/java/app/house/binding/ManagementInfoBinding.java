package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;

/**
 * Binds a fee block with a ConstraintLayout root. All six text views are required.
 */
public final class ManagementInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final TextView manageContentText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView depositContentText;

    public ManagementInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView manageText,
            @NonNull TextView manageContentText, @NonNull TextView priceText, @NonNull TextView titleText,
            @NonNull TextView depositText, @NonNull TextView depositContentText) {
    this.rootView = rootView;
        this.manageContentText = manageContentText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.depositContentText = depositContentText;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static ManagementInfoBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Labels and contents come in pairs, and each label is looked up before its content. A
            // layout missing a whole pair reports the label's ID.
            id = R.id.tv_guanli;
            TextView manageText = rootView.findViewById(id);
            if (manageText == null) {
                break missingId;
            }

            id = R.id.tv_guanli_content;
            TextView manageContentText = rootView.findViewById(id);
            if (manageContentText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_yajin;
            TextView depositText = rootView.findViewById(id);
            if (depositText == null) {
                break missingId;
            }

            id = R.id.tv_yajin_content;
            TextView depositContentText = rootView.findViewById(id);
            if (depositContentText == null) {
                break missingId;
            }

            // Every argument is a TextView and they are positional. Swapping two in this call
            // still compiles but puts the wrong view in a field.
            return new ManagementInfoBinding((ConstraintLayout) rootView, manageText, manageContentText, priceText,
                    titleText, depositText, depositContentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
