package cn.norranix.coresdk.image;

import android.view.View;

/**
 * A tap on the picture closes the preview.
 */
public final class PreviewItemListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    public PreviewItemListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
