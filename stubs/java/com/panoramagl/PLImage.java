package com.panoramagl;

import android.graphics.Bitmap;

/** Stand-in for PanoramaGL's image (see PLManager). */
public class PLImage {
    final Bitmap bitmap;

    public PLImage(Bitmap bitmap, boolean copy) {
        this.bitmap = copy && bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
    }
}
