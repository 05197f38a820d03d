/*
 * Binds a FrameLayout that holds a PageHelper and a RecyclerView. bind requires both by ID,
 * reports the first missing one with a NullPointerException, and keeps only the PageHelper and the
 * root.
 */
package app.mine.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;

import androidx.viewbinding.ViewBinding;

public final class ContentPageBinding implements ViewBinding {
    @NonNull
    public final PageHelper pageHelper;

    @NonNull
    private final FrameLayout rootView;


    /**
     * bind requires the RecyclerView argument, but it is not stored, so the binding exposes no
     * field for it.
     */
    public ContentPageBinding(@NonNull FrameLayout frameLayout, @NonNull PageHelper pageHelper, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.pageHelper = pageHelper;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPageBinding bind(@NonNull View view) {
        int id;
        PageHelper pageHelper = view.findViewById(R.id.ph_content);
        if (pageHelper != null) {
            RecyclerView recyclerView = view.findViewById(R.id.rv_content);
            if (recyclerView != null) {
                // The cast is unchecked, so a root that is not a FrameLayout throws
                // ClassCastException here.
                return new ContentPageBinding((FrameLayout) view, pageHelper, recyclerView);
            }
            id = R.id.rv_content;
        } else {
            id = R.id.ph_content;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
