/*
 * Binds a layout containing a RecyclerView, a LoadingTextView and a text view, using nested null
 * checks instead of a labelled block. viewId always holds the id most recently looked up. Falling
 * out of the nesting therefore reports the first view that was not found, in the order rv_content,
 * tv_apply, tv_tips.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class RecyclerTipsBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final LoadingTextView applyButton;

    /**
     * Only the list and the apply button are kept; the root and tips text are taken but not
     * stored.
     */
    public RecyclerTipsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerContent,
            @NonNull LoadingTextView applyButton,
            @NonNull TextView tipsText) {
        this.recyclerContent = recyclerContent;
        this.applyButton = applyButton;
    }

    @NonNull
    public static RecyclerTipsBinding bind(@NonNull View rootView) {
        // Each deeper lookup runs only after the previous one succeeded, so viewId moves forward
        // one id per successful step.
        int viewId = R.id.rv_content;
        RecyclerView recyclerContent = rootView.findViewById(viewId);
        if (recyclerContent != null) {
            viewId = R.id.tv_apply;
            LoadingTextView applyButton = rootView.findViewById(viewId);
            if (applyButton != null) {
                viewId = R.id.tv_tips;
                TextView tipsText = rootView.findViewById(viewId);
                if (tipsText != null) {
                    // Reached only when all three views were found. The cast throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new RecyclerTipsBinding((ConstraintLayout) rootView, recyclerContent, applyButton, tipsText);
                }
            }
        }

        // Example: if rv_content is found but tv_apply is not, viewId is R.id.tv_apply here and
        // the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
