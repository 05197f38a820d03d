/*
 * Binds a LinearLayout holding a submit text and a RecyclerView to two public fields. bind checks
 * btn_submit, then rv_content, and throws naming whichever is missing first; the constructor just
 * stores the root and both views.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.mine.R;

public final class SubmitListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final RecyclerView contentList;

    public SubmitListBinding(@NonNull LinearLayout rootView, @NonNull TextView submitText,
            @NonNull RecyclerView contentList) {
        this.rootView = rootView;
        this.submitText = submitText;
        this.contentList = contentList;
    }

    @NonNull
    public static SubmitListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // This method uses nested ifs. A missing btn_submit falls off the end of the block with id
        // still set to it, and a missing rv_content leaves by the break.
        missingId: {
            id = R.id.btn_submit;
            TextView submitText = (TextView) rootView.findViewById(id);
            if (submitText != null) {
                id = R.id.rv_content;
                RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
                if (contentList != null) {
                    // The root is cast to LinearLayout only after both views are found.
                    return new SubmitListBinding((LinearLayout) rootView, submitText, contentList);
                }
                break missingId;
            }
        }
        // If only rv_content is absent, id was reassigned before that lookup, so the message names
        // rv_content, not btn_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
