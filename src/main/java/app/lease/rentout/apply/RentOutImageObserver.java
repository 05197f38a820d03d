package app.lease.rentout.apply;

import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.common.entity.CommonKt;
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment;

/**
 * Called when the adapter reports a change. It copies the adapter's current selection into the
 * fragment's view model.
 */
public final class RentOutImageObserver extends RecyclerView.i {
    public final RentOutApplyFragment fragment;

    public RentOutImageObserver(RentOutApplyFragment rentOutApplyFragment) {
        this.fragment = rentOutApplyFragment;
    }

    // Pushes the adapter's selected images into the fragment's image data whenever the adapter changes.
    @Override
    public void a() {
        // This sets the whole list each time, so the view model holds only the latest selection
        // and never an accumulated one.
        this.fragment.getViewModel().imageList.setValue(CommonKt.toImages(this.fragment.getImageAdapter().selectedImage));
    }
}
