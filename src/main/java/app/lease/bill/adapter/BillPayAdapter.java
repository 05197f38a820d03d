/*
 * Renders the bills being paid, one row per bill with its name, amount and coupon deduction, and
 * totals the list. A type delegate sends items of type 1000 to a hidden layout, and convert skips
 * them. For every other row, findCoupon checks couponsByType for a coupon chosen for that bill
 * type at that row position. convert writes the resulting deduction into the item's youhui_money,
 * and calculateTotal later sums these values. couponNums is set from outside and holds the number
 * of available coupons per type id, which decides whether the row says "select coupon" or "no
 * coupon".
 */
package app.lease.bill.adapter;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lease.databinding.CouponItemBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillCoupon;
import cn.norranix.app.lease.entity.BillListInfo;
import cn.norranix.app.lease.entity.PriceInfo;
import cn.norranix.app.lease.ui.adapter.BillPayInfoAdapterViewBinding;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BillPayAdapter extends BaseDelegateMultiAdapter<BillListInfo, BaseViewHolder> {
    /**
     * Both labels are read from string resources once, when the adapter is built.
     */
    public String selectCouponText = KotlinExpansionKt.getStringRes(R.string.select_coupon);
    public String noCouponText = KotlinExpansionKt.getStringRes(R.string.no_availability_coupon);
    @NotNull
    public final java.util.HashMap<Integer, Pair<Integer, BillCoupon>> couponsByType = new java.util.HashMap<>();
    /**
     * Coupon counts keyed by type id as a string. When this is null, every type counts as having
     * zero coupons.
     */
    public LinkedHashMap<? super String, Object> couponNums;


    public BillPayAdapter() {
        // Starts with no data. View type 0 uses item_bill_pay_info and type 1 uses item_hide.
        super(null);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.append(0, R.layout.item_bill_pay_info);
        sparseIntArray.append(1, R.layout.item_hide);
        setMultiTypeDelegate(new BillPayTypeDelegate(sparseIntArray));
    }



    @Nullable
    public final Object findCoupon(@NotNull BillListInfo item,int layoutPosition) {
        // Returns one of three results. It gives Boolean false for type 1000 items or for a row
        // other than the one the coupon is tied to, null when no coupon was chosen for the type,
        // and otherwise the BillCoupon. Example: if type 3 maps to (2, c), the type 3 row at
        // position 2 gets c and the one at position 5 gets false.
        if (item.getTypeId() == 1000) return false;
        Pair<Integer,BillCoupon> pair = couponsByType.get(item.getTypeId());
        if (pair == null) return null;
        return pair.getFirst() == layoutPosition ? pair.getSecond() : false;
    }



    @Override
    public void convert(@NotNull BaseViewHolder helper, BillListInfo item) {
        if (item.getTypeId() == 1000) return;
        // The lazy wrapper creates the view binding on first use within this call, and later
        // accesses reuse it.
        kotlin.Lazy binding = kotlin.LazyKt.lazy(new BillPayInfoAdapterViewBinding(helper.itemView));


        TextView tvTitle = ((CouponItemBinding) binding.getValue()).tvTitle;
        tvTitle.setText(item.getTypeName());

        TextView tvPrice = ((CouponItemBinding) binding.getValue()).tvPrice;
        StringBuilder sb = new StringBuilder();
        sb.append("¥ ");
        sb.append(item.getMoney());
        tvPrice.setText(sb.toString());

        Object coupon = this.findCoupon(item,helper.getLayoutPosition());

        TextView tvCoupon = ((CouponItemBinding) binding.getValue()).tvCoupon;
        // The coupon text and arrow are made visible on every bind because a recycled view may
        // still be hidden by the false case below.
        tvCoupon.setVisibility(View.VISIBLE);

        ImageView ivArrow = ((CouponItemBinding) binding.getValue()).ivArrow;
        ivArrow.setVisibility(View.VISIBLE);

        // Resetting to "0" first means a row whose coupon was removed no longer adds a deduction
        // to calculateTotal.
        item.setYouhui_money("0");
        DecimalFormat format = new DecimalFormat("0.00");
        if (coupon == null) {
            TextView tvCoupon2 = ((CouponItemBinding) binding.getValue()).tvCoupon;
            showCouponStatus(tvCoupon2,String.valueOf(item.getTypeId()));
        }else if (coupon instanceof BillCoupon) {
            BillCoupon coupon2 = (BillCoupon)coupon;
            float money = 0f;
            if (coupon2.getMianzhi_leixing() == 0) { //满减
                money = KotlinExpansionKt.toFloatOrDefault(coupon2.getMianzhi_jine(),0f);
            }else { //折扣
                // For a discount coupon, mianzhi_jine is a rate out of 10 and the deduction is
                // money / 10 * (10 - rate). Example: money 200 at rate 8 gives 200 / 10 * 2 = 40.
                float discount = 10f - KotlinExpansionKt.toFloatOrDefault(coupon2.getMianzhi_jine(),0f);
                money = KotlinExpansionKt.toFloatOrDefault(item.getMoney(),0f) / 10f * discount;
            }

            float originMoney = KotlinExpansionKt.toFloatOrDefault(item.getMoney(),0f);
            // The deduction is capped at the bill amount and formatted with two decimals, so a 50
            // coupon on a 30 bill gives "30.00".
            String desc = format.format(money > originMoney ? originMoney : money);
            item.setYouhui_money(desc);
            TextView tvCoupon3 = ((CouponItemBinding) binding.getValue()).tvCoupon;
            tvCoupon3.setText(new StringBuilder("- ¥ ").append(item.getYouhui_money()).toString());
            ((CouponItemBinding) binding.getValue()).tvCoupon.setTextColor(Color.parseColor("#FA5256"));
        }else if (Objects.equals(coupon,Boolean.FALSE)) {
            // The coupon belongs to another row of this type, so this row shows no coupon entry at
            // all.
            TextView tvCoupon4 = ((CouponItemBinding) binding.getValue()).tvCoupon;
            tvCoupon4.setVisibility(View.GONE);

            ImageView ivArrow2 = ((CouponItemBinding) binding.getValue()).ivArrow;
            ivArrow2.setVisibility(View.GONE);

        }

        ((CouponItemBinding) binding.getValue()).tvCoupon.setOnClickListener(new HolderItemClickListener(this,helper));
    }

    public final void showCouponStatus(@NotNull TextView view, @NotNull String couponTypeId) {
        // Starts at integer 0, and the value stays 0 when the map or the key is missing.
        Object couponSum = 0;
        LinkedHashMap<? super String, Object> nums = this.couponNums;
        if (nums != null) {
            Object value = nums.get(couponTypeId);
            if (value != null) {
                couponSum = value;
            }
        }

        // Values are stored as Object, so integer, double and float zero are each compared. Any
        // other value, including a non-numeric one, shows the "select coupon" label.
        if (!Objects.equals(couponSum,0) && !Objects.equals(couponSum,0.0d) && !Objects.equals(couponSum,0.0f)) {
            view.setText(this.selectCouponText);
            view.setTextColor(Color.parseColor("#76B8B8"));
        } else {
            view.setText(this.noCouponText);
            view.setTextColor(Color.parseColor("#999999"));
        }

    }

    @NotNull
    public final PriceInfo calculateTotal() {
        // Every item is summed, including type 1000 ones, by building BigDecimals from the money
        // and youhui_money strings. A non-numeric string makes the constructor throw
        // NumberFormatException.
        BigDecimal total = new BigDecimal(0);
        BigDecimal youhui = new BigDecimal(0);
        Iterator iterator = getData().iterator();
        while (iterator.hasNext()) {
            BillListInfo info = (BillListInfo)iterator.next();
            total = total.add(new BigDecimal(info.getMoney()));
            youhui = youhui.add(new BigDecimal(info.getYouhui_money()));
        }
        // Example: amounts 100 and 50.5 with deductions 20 and 0 give a total of 150.5, a discount
        // of 20 and a pay amount of 130.5.
        BigDecimal payAmount = total.subtract(youhui);
        return new PriceInfo(total,youhui,payAmount);
    }



}
