package app.lease.rentout.apply;

import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.common.entity.CommonKtKt;
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment;

/**
 * Called when the adapter reports a change. It copies the adapter's current selection into the
 * fragment's view model.
 */
public final class RentOutImageObserver extends RecyclerView.AdapterDataObserver {
    public final RentOutApplyFragment fragment;

    public RentOutImageObserver(RentOutApplyFragment rentOutApplyFragment) {
        this.fragment = rentOutApplyFragment;
    }

    // Pushes the adapter's selected images into the fragment's image data whenever the adapter changes.
    @Override
    public void onChanged() {
        // This sets the whole list each time, so the view model holds only the latest selection
        // and never an accumulated one.
        this.fragment.getApplyViewModel().getSelectedImages().setValue(CommonKtKt.toImages(this.fragment.getImageAdapter().getSelectedImage()));
    }
}
