/*
 * Holds typed references to the install dialog's close icon, divider, progress row, list and
 * texts. bind checks ten ids in a fixed order, nesting each lookup inside the previous success,
 * and throws NullPointerException naming the first id it cannot find. The root is cast to
 * ConstraintLayout, and only nine views are kept in fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

/**
 * View binding for the install layout.
 */
public final class InstallDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Typed as a plain View, so the iv_line element may be any view type.
     */
    @NonNull
    public final View divider;

    /**
     * The container of the progress bar and its text, so callers can show or hide the whole row at
     * once.
     */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView installText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    /**
     * All eleven views must be non-null per the annotations, though only part of them are assigned
     * to fields below.
     */
    public InstallDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
            @NonNull View divider, @NonNull ImageView topImage, @NonNull LinearLayout progressLayout,
            @NonNull ProgressBar progressBar, @NonNull RoundRectClip topClip,
            @NonNull RecyclerView contentList, @NonNull TextView installText,
            @NonNull TextView progressText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.contentList = contentList;
        this.installText = installText;
        this.progressText = progressText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check falls out of this labeled block with id still naming the view that
        // was not found, so one error path serves all ten lookups.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon != null) {
              id = R.id.iv_line;
              View divider = rootView.findViewById(id);
              if (divider != null) {
                // iv_top and rrc_top are required like the rest: a layout without either fails
                // bind even though the binding exposes no field for them.
                id = R.id.iv_top;
                ImageView topImage = rootView.findViewById(id);
                if (topImage != null) {
                  id = R.id.ll_progress;
                  LinearLayout progressLayout = rootView.findViewById(id);
                  if (progressLayout != null) {
                    id = R.id.pb_progress;
                    ProgressBar progressBar = rootView.findViewById(id);
                    if (progressBar != null) {
                      // findViewById infers RoundRectClip from the assignment, so an element of
                      // another type at this id throws ClassCastException.
                      id = R.id.rrc_top;
                      RoundRectClip topClip = rootView.findViewById(id);
                      if (topClip != null) {
                        id = R.id.rv_content;
                        RecyclerView contentList = rootView.findViewById(id);
                        if (contentList != null) {
                          id = R.id.tv_install;
                          TextView installText = rootView.findViewById(id);
                          if (installText != null) {
                            id = R.id.tv_progress;
                            TextView progressText = rootView.findViewById(id);
                            if (progressText != null) {
                              id = R.id.tv_title;
                              TextView titleText = rootView.findViewById(id);
                              if (titleText != null) {
                                // Reached only after all ten lookups succeed; the root cast throws
                                // ClassCastException if it is not a ConstraintLayout.
                                return new InstallDialogBinding((ConstraintLayout) rootView, closeIcon, divider,
                                        topImage, progressLayout, progressBar, topClip, contentList, installText,
                                        progressText, titleText);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
        }
        // The full resource name, e.g. of the form package:id/tv_title, tells which element the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
