/*
 * Binds a scrolling layout whose root is a NestedScrollView, exposing the root, a RecyclerView, a
 * LoadingTextView and a Group. bind checks every required id in alphabetical order and throws
 * NullPointerException with the resource name of the first one absent. When all are present it
 * casts the root and passes the views to the constructor.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class BreakListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView breakList;

    @NonNull
    public final LoadingTextView cancel;

    /**
     * A Group bound from group_tips, despite the field name.
     */
    @NonNull
    public final Group tips;

    /**
     * Only the root, list, cancel control and group are stored in fields.
     */
    public BreakListBinding(@NonNull NestedScrollView rootView, @NonNull Group tips,
            @NonNull ImageView tipsStatus, @NonNull ImageView title, @NonNull RecyclerView breakList,
            @NonNull LoadingTextView cancel, @NonNull TextView tipsText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.breakList = breakList;
        this.cancel = cancel;
        this.tips = tips;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

    /**
     * Precondition: the two image views iv_status and iv_title and the two text views tv_tips and
     * tv_title must also exist, even though the holder exposes no field for them.
     */
    @NonNull
    public static BreakListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A break leaves this block with id set to the lookup that failed, skipping the return
        // below.
        missingId: {
            id = R.id.group_tips;
            Group tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView tipsStatus = rootView.findViewById(id);
            if (tipsStatus == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.rv_break_list;
            RecyclerView breakList = rootView.findViewById(id);
            if (breakList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            LoadingTextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView, even after
            // every child was found.
            return new BreakListBinding((NestedScrollView) rootView, tips, tipsStatus, title,
                    breakList, cancel, tipsText, titleText);
        }
        // The numeric id is resolved to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
