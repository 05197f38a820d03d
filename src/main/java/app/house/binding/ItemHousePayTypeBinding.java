/*
 * Binds a pay-type item made of six TextViews under a ConstraintLayout root, looking them up in
 * the order tv_guanli, tv_guanli_content, tv_price, tv_title, tv_yajin, tv_yajin_content. All six
 * must resolve for bind to return, and the resulting binding exposes tvGuanliContent, tvPrice,
 * tvTitle and tvYajinContent as public final fields. The first null lookup instead produces a
 * NullPointerException whose message carries that id's resource name.
 */
package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;

public final class ItemHousePayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGuanliContent;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYajinContent;

    public ItemHousePayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView manageText,
            @NonNull TextView tvGuanliContent, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
            @NonNull TextView depositText, @NonNull TextView tvYajinContent) {
    this.rootView = rootView;
        this.tvGuanliContent = tvGuanliContent;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvYajinContent = tvYajinContent;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static ItemHousePayTypeBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // tv_guanli is checked before its content view, so a layout missing both reports
            // tv_guanli; the same holds for tv_yajin ahead of tv_yajin_content.
            id = R.id.tv_guanli;
            TextView manageText = rootView.findViewById(id);
            if (manageText == null) {
                break missingId;
            }

            id = R.id.tv_guanli_content;
            TextView tvGuanliContent = rootView.findViewById(id);
            if (tvGuanliContent == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yajin;
            TextView depositText = rootView.findViewById(id);
            if (depositText == null) {
                break missingId;
            }

            id = R.id.tv_yajin_content;
            TextView tvYajinContent = rootView.findViewById(id);
            if (tvYajinContent == null) {
                break missingId;
            }

            // Arguments are positional and all six are TextViews, so the order here must match the
            // constructor exactly; the compiler cannot catch two of them being swapped.
            return new ItemHousePayTypeBinding((ConstraintLayout) rootView, manageText, tvGuanliContent, tvPrice,
                    tvTitle, depositText, tvYajinContent);
        }
        // getResourceName yields the full resource name of the missing id, for example one ending
        // in tv_yajin_content when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
