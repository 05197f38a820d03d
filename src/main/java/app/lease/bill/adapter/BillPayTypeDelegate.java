package app.lease.bill.adapter;

import android.util.SparseIntArray;

import cn.norranix.app.lease.entity.BillListInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Chooses the view type for each bill row. The returned ids must match the keys registered in
 * BillPayAdapter's SparseIntArray.
 */
public final class BillPayTypeDelegate extends com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<BillListInfo> {

    public BillPayTypeDelegate(SparseIntArray sparseIntArray) {
        super(sparseIntArray);
    }

    // Items of type 1000 use the hidden layout (type 1), all others the bill layout (type 0)
    @Override
    public int getItemType(@NotNull List<? extends BillListInfo> data, int viewHolderPosition) {
        return (data.get(viewHolderPosition)).getTypeId() == 1000 ? 1 : 0;
    }
}
