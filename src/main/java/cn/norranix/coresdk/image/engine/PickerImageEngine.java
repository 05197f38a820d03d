/*
 * Implements the picture selector library's ImageEngine by sending every load to Glide with the
 * given context. Folder covers and grid cells are centre-cropped. Both full-picture loads keep
 * Glide's default fit in the target view.
 */
package cn.norranix.coresdk.image.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picker's pictures with Glide. ImagePickerActivity creates the one instance.
 */
public class PickerImageEngine implements ImageEngine {
    public static PickerImageEngine instance;

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle, so the load stops with it.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Long pictures are shown in the plain image view too.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Centre crop fills the whole view and trims what overflows, so thumbnails leave no empty
        // bands.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
