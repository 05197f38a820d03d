/*
 * Binds a ConstraintLayout-rooted filter panel to a FrameLayout, a RangeSeekbar, three
 * RecyclerView lists and four TextViews, held in public final fields. bind checks fourteen child
 * ids under the root in alphabetical order. The NestedScrollView and four title TextViews must be
 * present too, since each lookup is required. Either every id resolves and the binding is built in
 * one call, or bind throws a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.widgets.RangeSeekbar;

public final class RentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under the fl_close id. The field name does not follow the id, so look it
   * up by fl_close in the layout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Comes from the rs_rent_price id. bind casts it to the library RangeSeekbar type, so the layout
   * must use that widget class there.
   */
  @NonNull
  public final RangeSeekbar priceSeekbar;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final RecyclerView rentTypeList;

  @NonNull
  public final RecyclerView stateTypeList;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView rentPriceText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the same order as the lookups in bind. The last eight are all TextView, so
   * swapping two of them compiles and silently binds the wrong views.
   */
  public RentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull NestedScrollView scrollView, @NonNull RangeSeekbar priceSeekbar,
      @NonNull RecyclerView featureList, @NonNull RecyclerView rentTypeList,
      @NonNull RecyclerView stateTypeList, @NonNull TextView completeText,
      @NonNull TextView featureTitleText, @NonNull TextView rentPriceText,
      @NonNull TextView rentTitleText, @NonNull TextView rentTypeTitleText,
      @NonNull TextView resetText, @NonNull TextView stateTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.priceSeekbar = priceSeekbar;
    this.featureList = featureList;
    this.rentTypeList = rentTypeList;
    this.stateTypeList = stateTypeList;
    this.completeText = completeText;
    this.rentPriceText = rentPriceText;
    this.resetText = resetText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Fourteen lookups, all required. The first null breaks to the throw and the rest are skipped.
    // For example, a layout lacking nsv_content fails right after fl_close is found and reports
    // nsv_content, even if later ids are missing as well.
    missingId: {
      id = R.id.fl_close;
      FrameLayout rootFrame = (FrameLayout) rootView.findViewById(id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rs_rent_price;
      RangeSeekbar priceSeekbar = (RangeSeekbar) rootView.findViewById(id);
      if (priceSeekbar == null) {
        break missingId;
      }

      id = R.id.rv_feature_type;
      RecyclerView featureList = (RecyclerView) rootView.findViewById(id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.rv_rent_type;
      RecyclerView rentTypeList = (RecyclerView) rootView.findViewById(id);
      if (rentTypeList == null) {
        break missingId;
      }

      id = R.id.rv_state_type;
      RecyclerView stateTypeList = (RecyclerView) rootView.findViewById(id);
      if (stateTypeList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = (TextView) rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      TextView featureTitleText = (TextView) rootView.findViewById(id);
      if (featureTitleText == null) {
        break missingId;
      }

      id = R.id.tv_rent_price;
      TextView rentPriceText = (TextView) rootView.findViewById(id);
      if (rentPriceText == null) {
        break missingId;
      }

      id = R.id.tv_rent_title;
      TextView rentTitleText = (TextView) rootView.findViewById(id);
      if (rentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_rent_type_title;
      TextView rentTypeTitleText = (TextView) rootView.findViewById(id);
      if (rentTypeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = (TextView) rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView stateTitleText = (TextView) rootView.findViewById(id);
      if (stateTitleText == null) {
        break missingId;
      }

      // tv_title is checked last, so its absence is reported only when all thirteen earlier ids
      // were found.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The children were resolved on the root as a plain View. Only now must the root itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new RentFilterBinding((ConstraintLayout) rootView, rootFrame, scrollView, priceSeekbar,
          featureList, rentTypeList, stateTypeList, completeText, featureTitleText, rentPriceText,
          rentTitleText, rentTypeTitleText, resetText, stateTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
