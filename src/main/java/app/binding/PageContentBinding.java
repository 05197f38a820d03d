/*
 * Binds a paged list whose root view is itself a PageHelper; root and helper both reference that
 * same view, and the content list must exist under it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;

/**
 * View binding for a paged content list.
 */
public final class PageContentBinding implements ViewBinding {
    @NonNull
    public final PageHelper root;

    @NonNull
    public final PageHelper helper;

    @NonNull
    public final RecyclerView contentList;

    public PageContentBinding(@NonNull PageHelper root, @NonNull PageHelper helper,
            @NonNull RecyclerView contentList) {
        this.root = root;
        this.helper = helper;
        this.contentList = contentList;
    }

    @Override
    @NonNull
    public PageHelper getRoot() {
        return root;
    }

    @NonNull
    public static PageContentBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of another type throws ClassCastException
        // before any id is checked.
        PageHelper pageHelper = (PageHelper) rootView;

        int id = R.id.rv_content;
        RecyclerView contentList = rootView.findViewById(id);
        // With a single required child, no labeled block is needed: the missing-id error is thrown
        // inline.
        if (contentList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PageContentBinding((PageHelper) rootView, pageHelper, contentList);
    }
}
