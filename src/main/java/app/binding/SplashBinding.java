/*
 * Holds typed references to the splash image and skip text. bind needs both ids under a
 * FrameLayout root and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.R;

/**
 * View binding for the splash layout.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView splashImage;

    @NonNull
    public final TextView skipText;

    public SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashImage,
            @NonNull TextView skipText) {
        this.rootView = rootView;
        this.splashImage = splashImage;
        this.skipText = skipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits this block with id holding the id not found.
        missingId: {
            id = R.id.iv_splash;
            ImageView splashImage = rootView.findViewById(id);
            if (splashImage != null) {
              id = R.id.tv_skip;
              TextView skipText = rootView.findViewById(id);
              if (skipText != null) {
                // The cast throws ClassCastException when the root is not a FrameLayout.
                return new SplashBinding((FrameLayout) rootView, splashImage, skipText);
              }
            }
        }
        // If both views are absent, the message names iv_splash, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
