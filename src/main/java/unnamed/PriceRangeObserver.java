/*
 * LiveData observer for RentPriceFilterView that takes a Pair of seekbar steps. Kind 1 copies the
 * two steps into the view's price LiveData as a new Pair. Kind 0 moves the price RangeSeekbar's
 * cursors to the steps and writes a label into tvPrice built from the cursor texts, using the
 * no-limit string when the right step is the last one.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.widgets.RangeSeekbar;

import kotlin.Pair;

import app.cache.livedata.ObservableLiveData;
import app.house.filter.RentPriceFilterView;

public final class PriceRangeObserver<T> implements Observer<T>
{
    /**
     * Chooses between publishing the steps (1) and updating the seekbar and label (0).
     */
    public final int kind;
    public final Object host;
    
    @Override
    public final void onChanged(final T t) {
        switch (this.kind) {
            case 1: {
                final Pair<Integer, Integer> pair = (Pair<Integer, Integer>)t;
                // The components are read as Number and converted with intValue() before use.
                final int leftStep = ((Number)pair.component1()).intValue();
                final int rightStep = ((Number)pair.component2()).intValue();
                final ObservableLiveData<Pair<Integer, Integer>> priceLiveData = ((RentPriceFilterView)this.host).getPriceLiveData();
                final Integer left = leftStep;
                final Integer right = rightStep;
                // A new Pair is built from the unboxed steps instead of posting t itself.
                priceLiveData.setValue(new Pair<>(left, right));
                break;
            }
            case 0: {
                final Pair<Integer, Integer> pair = (Pair<Integer, Integer>)t;
                final int leftStep = ((Number)pair.component1()).intValue();
                final int rightStep = ((Number)pair.component2()).intValue();
                ((RentPriceFilterView)this.host).getBinding().rsPrice.setLeftSelection(leftStep);
                ((RentPriceFilterView)this.host).getBinding().rsPrice.setRightSelection(rightStep);
                // The label is built after the selections are set, and its texts are read back
                // from the seekbar rather than from the step values.
                final StringBuilder sb = new StringBuilder();
                final int rmb = R.string.rmb;
                // Left part is the rmb string followed by the left cursor text.
                final StringBuilder append = sb.append(KotlinExpansionKt.getStringRes(rmb));
                final RangeSeekbar rsPrice = ((RentPriceFilterView)this.host).getBinding().rsPrice;
                Intrinsics.checkNotNullExpressionValue(rsPrice, "binding.rsPrice");
                final String leftPrice = append.append(rsPrice.getLeftCursorText()).toString();
                Intrinsics.checkNotNullExpressionValue(leftPrice, "StringBuilder().append(R\u2026              .toString()");
                final StringBuilder rightPrice = new StringBuilder();
                final RangeSeekbar rangeSeekbar = ((RentPriceFilterView)this.host).getBinding().rsPrice;
                // With a text array of 6 entries, rightStep 5 shows the no-limit string and
                // rightStep 4 shows rmb plus the right cursor text.
                Intrinsics.checkNotNullExpressionValue(rangeSeekbar, "binding.rsPrice");
                // the last step of the seekbar means no upper limit
                if (rightStep == rangeSeekbar.getTextArray().length - 1) {
                    rightPrice.append(KotlinExpansionKt.getStringRes(R.string.no_limite));
                }
                else {
                    rightPrice.append(KotlinExpansionKt.getStringRes(rmb));
                    final RangeSeekbar rangeSeekbar2 = ((RentPriceFilterView)this.host).getBinding().rsPrice;
                    Intrinsics.checkNotNullExpressionValue(rangeSeekbar2, "binding.rsPrice");
                    rightPrice.append(rangeSeekbar2.getRightCursorText());
                }
                final TextView tvPrice = ((RentPriceFilterView)this.host).getBinding().tvPrice;
                Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
                // The final text has the form left, then " - ", then right.
                tvPrice.setText(new StringBuilder().append(leftPrice).append(" - ").append(rightPrice));
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public PriceRangeObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
