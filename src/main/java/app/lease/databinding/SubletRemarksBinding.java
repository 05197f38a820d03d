/*
 * Binds a sublet form layout whose root is a LinearLayout. bind looks up a remarks field, four
 * InfoItemView rows and two LoadingTextView buttons in order. It throws a NullPointerException
 * carrying the resource name of the first ID not found. When all seven are present it casts the
 * root and returns a holder that keeps every one as a field.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class SubletRemarksBinding implements ViewBinding {
  /**
   * Root of the form, typed LinearLayout; bind's cast requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarksView;

  /**
   * Four InfoItemView rows follow, each bound by an iiv_ ID and stored as given.
   */
  @NonNull
  public final InfoItemView iivCheckinDateView;

  @NonNull
  public final InfoItemView iivContactNameView;

  @NonNull
  public final InfoItemView iivContactPhoneView;

  @NonNull
  public final InfoItemView iivSubletReasonView;

  @NonNull
  public final LoadingTextView tvCreatePageView;

  @NonNull
  public final LoadingTextView tvPreviewView;

  /**
   * Unlike several sibling bindings, every parameter is stored, so fields and parameters map one
   * to one.
   */
  public SubletRemarksBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemarksView, @NonNull InfoItemView iivCheckinDateView,
      @NonNull InfoItemView iivContactNameView, @NonNull InfoItemView iivContactPhoneView,
      @NonNull InfoItemView iivSubletReasonView, @NonNull LoadingTextView tvCreatePageView,
      @NonNull LoadingTextView tvPreviewView) {
    this.rootView = rootView;
    this.etRemarksView = etRemarksView;
    this.iivCheckinDateView = iivCheckinDateView;
    this.iivContactNameView = iivContactNameView;
    this.iivContactPhoneView = iivContactPhoneView;
    this.iivSubletReasonView = iivSubletReasonView;
    this.tvCreatePageView = tvCreatePageView;
    this.tvPreviewView = tvPreviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubletRemarksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // et_remarks is checked first; a layout lacking it fails with that ID regardless of other
      // missing views.
      id = R.id.et_remarks;
      EditText etRemarksView = rootView.findViewById(id);
      if (etRemarksView == null) {
        break missingId;
      }

      id = R.id.iiv_checkin_date;
      InfoItemView iivCheckinDateView = rootView.findViewById(id);
      if (iivCheckinDateView == null) {
        break missingId;
      }

      id = R.id.iiv_contact_name;
      InfoItemView iivContactNameView = rootView.findViewById(id);
      if (iivContactNameView == null) {
        break missingId;
      }

      id = R.id.iiv_contact_phone;
      InfoItemView iivContactPhoneView = rootView.findViewById(id);
      if (iivContactPhoneView == null) {
        break missingId;
      }

      id = R.id.iiv_sublet_reason;
      InfoItemView iivSubletReasonView = rootView.findViewById(id);
      if (iivSubletReasonView == null) {
        break missingId;
      }

      // Two LoadingTextView buttons are looked up last; a plain TextView under either ID throws
      // ClassCastException on assignment.
      id = R.id.tv_create_page;
      LoadingTextView tvCreatePageView = rootView.findViewById(id);
      if (tvCreatePageView == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      LoadingTextView tvPreviewView = rootView.findViewById(id);
      if (tvPreviewView == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all seven children are found; any other root type throws
      // ClassCastException here.
      return new SubletRemarksBinding((LinearLayout) rootView, etRemarksView,
          iivCheckinDateView, iivContactNameView, iivContactPhoneView, iivSubletReasonView,
          tvCreatePageView, tvPreviewView);
    }
    // If tv_preview is the only missing view, all six earlier checks pass, id stays
    // R.id.tv_preview, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
