/*
 * View binding for a page rooted in a CoordinatorLayout with an image, a page helper and a
 * recycler view. bind finds all three by id, or throws a NullPointerException naming the first one
 * missing.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;

import androidx.viewbinding.ViewBinding;

public final class ImagePageBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;


    @NonNull
    public final ImageView image;
    @NonNull
    public final PageHelper pageHelper;
    @NonNull
    public final RecyclerView recyclerView;

    public ImagePageBinding(@NonNull CoordinatorLayout view, @NonNull ImageView ivImg,
            @NonNull PageHelper phContent, @NonNull RecyclerView rvContent) {
    this.rootView = view;
        this.image = ivImg;
        this.pageHelper = phContent;
        this.recyclerView = rvContent;
    }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ImagePageBinding bind(@NonNull View view) {
        int id = R.id.iv_img;
        ImageView ivImg = view.findViewById(id);
        if (ivImg != null) {
            id = R.id.ph_content;
            PageHelper phContent = view.findViewById(id);
            if (phContent != null) {
                id = R.id.rv_content;
                RecyclerView rvContent = view.findViewById(id);
                if (rvContent != null) {
                    // Throws ClassCastException if the root is not a CoordinatorLayout.
                    return new ImagePageBinding((CoordinatorLayout) view, ivImg, phContent, rvContent);
                }
            }
        }
        // id still holds the failed lookup's id, so the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
