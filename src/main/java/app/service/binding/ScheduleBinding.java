/*
 * Binds a page with a LinearLayout root holding a PageHelper, two RecyclerViews and a title and
 * content text. bind resolves the five child ids in order and builds the object only if each is
 * present. Otherwise it throws with the first missing id. The fields are set once in the
 * constructor.
 */
package app.service.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;

public final class ScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageHelper phSchedule;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * The order of the parameters matches the lookup order in bind.
   */
  public ScheduleBinding(@NonNull LinearLayout rootView, @NonNull PageHelper phSchedule,
      @NonNull RecyclerView rvPic, @NonNull RecyclerView rvSchedule, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.phSchedule = phSchedule;
    this.rvPic = rvPic;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup records its id first, so the message after the block always names the id that
    // triggered the break.
    missingId: {
      id = R.id.ph_schedule;
      PageHelper phSchedule = rootView.findViewById(id);
      if (phSchedule == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      // bind requires rv_schedule, so a layout without it cannot be bound, even though no field
      // here exposes it.
      id = R.id.rv_schedule;
      RecyclerView rvSchedule = rootView.findViewById(id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ScheduleBinding((LinearLayout) rootView, phSchedule, rvPic, rvSchedule, txtContent, txtTitle);
    }
    // For a missing ph_schedule, the message ends in id/ph_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
