/*
 * Binds a form-style layout whose root is a NestedScrollView: an EditText, two InfoItemView rows,
 * a RecyclerView and two LoadingTextView controls. bind checks each required id in alphabetical
 * order and stops at the first absent one, throwing NullPointerException with its resource name.
 * Otherwise it casts the root and builds the holder. getRoot returns that same root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class ReasonSubmitBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Bound from et_memo; a view of another type under that id makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final EditText memo;

    /**
     * Bound from iiv_estimate_rentout_time; rentoutTime comes from iiv_rentout_time. Both must be
     * InfoItemView instances.
     */
    @NonNull
    public final InfoItemView estimateRentoutTime;

    @NonNull
    public final InfoItemView rentoutTime;

    @NonNull
    public final RecyclerView pics;

    /**
     * reason and submit are both LoadingTextView, bound from tv_reason and tv_submit.
     */
    @NonNull
    public final LoadingTextView reason;

    @NonNull
    public final LoadingTextView submit;

    /**
     * Stores the root and six child views. The ImageView argument is accepted but no field keeps
     * it.
     */
    public ReasonSubmitBinding(@NonNull NestedScrollView rootView, @NonNull EditText memo,
            @NonNull InfoItemView estimateRentoutTime, @NonNull InfoItemView rentoutTime,
            @NonNull ImageView titleImg, @NonNull RecyclerView pics,
            @NonNull LoadingTextView reason, @NonNull LoadingTextView submit) {
        this.rootView = rootView;
        this.memo = memo;
        this.estimateRentoutTime = estimateRentoutTime;
        this.rentoutTime = rentoutTime;
        this.pics = pics;
        this.reason = reason;
        this.submit = submit;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

    /**
     * Precondition: iv_title must exist as an ImageView, or binding fails, even though the holder
     * gives no access to it.
     */
    @NonNull
    public static ReasonSubmitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A break skips the return and reaches the throw, with id holding the failing lookup. If
        // iv_title is absent, the message therefore names iv_title while the earlier ids have
        // already passed.
        missingId: {
            id = R.id.et_memo;
            EditText memo = rootView.findViewById(id);
            if (memo == null) {
                break missingId;
            }

            id = R.id.iiv_estimate_rentout_time;
            InfoItemView estimateRentoutTime = rootView.findViewById(id);
            if (estimateRentoutTime == null) {
                break missingId;
            }

            id = R.id.iiv_rentout_time;
            InfoItemView rentoutTime = rootView.findViewById(id);
            if (rentoutTime == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView titleImg = rootView.findViewById(id);
            if (titleImg == null) {
                break missingId;
            }

            id = R.id.rv_pics;
            RecyclerView pics = rootView.findViewById(id);
            if (pics == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            LoadingTextView reason = rootView.findViewById(id);
            if (reason == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            LoadingTextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new ReasonSubmitBinding((NestedScrollView) rootView, memo, estimateRentoutTime,
                    rentoutTime, titleImg, pics, reason, submit);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
