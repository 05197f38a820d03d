/*
 * Passes each image-available event on to the activity's identifyIdcard, handing over the reader
 * rather than an image; the listener keeps no state of its own.
 */
package app.lease.onlinesign.capture;

import android.media.ImageReader;


import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    private final IdcardTakeActivity activity;


    public ImageAvailableListener(IdcardTakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageAvailable(ImageReader it) {
        // starts the identification coroutine in the activity's lifecycle scope
        activity.identifyIdcard(it);
    }
}
