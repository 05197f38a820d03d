/*
 * Holds the root ConstraintLayout of dialog_user_auth and its tv_top_tips TextView. bind finds the
 * view once, so callers read the field instead of searching the view tree.
 */
package cn.norranix.app.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

/**
 * The binding of dialog_user_auth: the identity check's frame, a title over the form that the
 * dialog puts below it.
 */
public final class DialogUserAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTopTips;

    private DialogUserAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTopTips) {
        this.rootView = rootView;
        this.tvTopTips = tvTopTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserAuthBinding bind(@NonNull View rootView) {
        TextView tvTopTips = rootView.findViewById(R.id.tv_top_tips);
        // A layout without tv_top_tips fails here with the resource name of the id, rather than
        // leaving a null field for later.
        if (tvTopTips == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_top_tips));
        }
        // The root passed in must itself be a ConstraintLayout, or the cast throws.
        return new DialogUserAuthBinding((ConstraintLayout) rootView, tvTopTips);
    }
}
