/*
 * Holds typed references to the image selection screen's confirm button and image list. bind
 * requires both ids under a FrameLayout root and throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.R;

/**
 * View binding for the image list layout.
 */
public final class ImageSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final RecyclerView rvImages;

    public ImageSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmButton,
            @NonNull RecyclerView imageList) {
        this.rootView = rootView;
        this.btnConfirm = confirmButton;
        this.rvImages = imageList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, so if both are absent the message names btn_confirm.
        missingId: {
            id = R.id.btn_confirm;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton != null) {
              id = R.id.rv_images;
              RecyclerView imageList = rootView.findViewById(id);
              if (imageList != null) {
                // Succeeds only with both views present; a root that is not a FrameLayout throws
                // ClassCastException here.
                return new ImageSelectBinding((FrameLayout) rootView, confirmButton, imageList);
              }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
