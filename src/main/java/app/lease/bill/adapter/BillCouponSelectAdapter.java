/*
 * Shows a single-choice list of coupons, where tapping the chosen coupon again switches to a "no
 * coupon" state. That state lives in two places: the inherited selectedPositions map and the
 * selectAll flag. setSelectedPosition writes both, getSelectedPosition reads both and returns
 * 999999 when nothing is chosen, and convertItem draws each row's radio and right icons from them.
 * Each row also shows the coupon's name, end date and face value, with a unit label picked by the
 * face-value type.
 */
package app.lease.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.choice.SingleChoiceAdapter;
import app.lease.databinding.PaymentOptionBinding;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillCoupon;
import cn.norranix.app.lease.ui.adapter.BillCouponSelectAdapterViewBinding;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * 优惠券
 */
public final class BillCouponSelectAdapter extends SingleChoiceAdapter<BillCoupon> {
    /**
     * Unit labels are resolved once from string resources in the constructor; convertItem picks
     * yuanUnit for face-value type 0 and zheUnit for type 1.
     */
    public final String yuanUnit;
    /**
     * True after the current choice is tapped again; while set, getSelectedPosition ignores the
     * map and every row draws ivRadio unselected and ivRight selected.
     */
    public boolean selectAll;
    public final String zheUnit;

    public BillCouponSelectAdapter() {
        super(R.layout.item_coupon_select, null);
        this.yuanUnit = KotlinExpansionKt.getStringRes(R.string.yuan);
        this.zheUnit = KotlinExpansionKt.getStringRes(R.string.zhe);
    }

    @Override
    public void convertItem(BaseViewHolder helper, BillCoupon item, int position) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = helper.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "helper.itemView");
        // A fresh lazy holder is made on each bind. The PaymentOptionBinding is built from
        // itemView on the first getValue, and the later reads in this call reuse it.
        Lazy binding$delegate = kotlin.LazyKt.lazy(new BillCouponSelectAdapterViewBinding(itemView));
        ImageView shownRadio = ((PaymentOptionBinding) binding$delegate.getValue()).ivRadio;
        Intrinsics.checkNotNullExpressionValue(shownRadio, "binding.ivRadio");
        shownRadio.setVisibility(View.VISIBLE);
        TextView tvTitle = ((PaymentOptionBinding) binding$delegate.getValue()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(item.getName());
        TextView tvDate = ((PaymentOptionBinding) binding$delegate.getValue()).tvDate;
        Intrinsics.checkNotNullExpressionValue(tvDate, "binding.tvDate");
        tvDate.setText(item.getEnddate());
        TextView tvMoney = ((PaymentOptionBinding) binding$delegate.getValue()).tvMoney;
        Intrinsics.checkNotNullExpressionValue(tvMoney, "binding.tvMoney");
        tvMoney.setText(item.getMianzhi_jine());
        // Face-value types other than 0 and 1 leave tvMoneyDesc as it was, so a recycled row keeps
        // the previous row's label.
        if (item.getMianzhi_leixing() == 0) {
            TextView tvMoneyDesc = ((PaymentOptionBinding) binding$delegate.getValue()).tvMoneyDesc;
            Intrinsics.checkNotNullExpressionValue(tvMoneyDesc, "binding.tvMoneyDesc");
            tvMoneyDesc.setText(yuanUnit);
        } else if (item.getMianzhi_leixing() == 1) {
            TextView tvMoneyDesc = ((PaymentOptionBinding) binding$delegate.getValue()).tvMoneyDesc;
            Intrinsics.checkNotNullExpressionValue(tvMoneyDesc, "binding.tvMoneyDesc");
            tvMoneyDesc.setText(zheUnit);
        }
        // Returns early, so the per-position selection below is not consulted while in the "no
        // coupon" state.
        if (this.selectAll) {
            ImageView noCouponRadio = ((PaymentOptionBinding) binding$delegate.getValue()).ivRadio;
            Intrinsics.checkNotNullExpressionValue(noCouponRadio, "binding.ivRadio");
            noCouponRadio.setSelected(false);
            ImageView noCouponRight = ((PaymentOptionBinding) binding$delegate.getValue()).ivRight;
            Intrinsics.checkNotNullExpressionValue(noCouponRight, "binding.ivRight");
            noCouponRight.setSelected(true);
            return;
        }

        ImageView ivRadio = ((PaymentOptionBinding) binding$delegate.getValue()).ivRadio;
        Intrinsics.checkNotNullExpressionValue(ivRadio, "binding.ivRadio");
        // getPositionInData maps the holder to its data index, which is the key used in
        // selectedPositions; ivRadio and ivRight always get the same state.
        ivRadio.setSelected(getSelectedPositions().get(getPositionInData(helper)));
        ImageView ivRight = ((PaymentOptionBinding) binding$delegate.getValue()).ivRight;
        Intrinsics.checkNotNullExpressionValue(ivRight, "binding.ivRight");
        ivRight.setSelected(getSelectedPositions().get(getPositionInData(helper)));
    }

    /**
     * Scans the data indices in order and returns the first one marked true in selectedPositions.
     * For example, with three coupons and only index 1 marked, it returns 1. An empty list or an
     * unmarked map yields 999999.
     */
    @Override
    public int getSelectedPosition() {
        // 999999 stands for "no coupon selected"
        if (this.selectAll) {
            return 999999;
        }
        Iterator iterator = CollectionsKt.withIndex(getData()).iterator();
        IndexedValue indexedValue;
        do {
            if (!iterator.hasNext()) {
                return 999999;
            }
            indexedValue = (IndexedValue) iterator.next();
        } while (!getSelectedPositions().get(indexedValue.getIndex()));
        return indexedValue.getIndex();
    }

    @Override
    public void setSelectedPosition(int position) {
        // Selecting the already chosen position clears the choice. For example, with 2 chosen,
        // setSelectedPosition(2) empties the map and sets selectAll, so getSelectedPosition then
        // returns 999999. A second setSelectedPosition(2) no longer matches and chooses 2 again.
        if (getSelectedPosition() == position) {
            getSelectedPositions().clear();
            this.selectAll = true;
            return;
        }
        // Clearing before the put keeps at most one position marked, which the first-match scan in
        // getSelectedPosition relies on.
        getSelectedPositions().clear();
        getSelectedPositions().put(position, true);
        this.selectAll = false;
    }
}
