/*
 * LiveData observer that takes a posted Integer index and makes it the selected row of one of
 * MapHybridFilterView's single-choice adapters: kind 0 updates rentTypeAdapter, kind 1 updates
 * stateAdapter. After setting the selection it redraws the whole adapter.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.choice.SingleChoiceAdapter;
import app.house.filter.MapHybridFilterView;

public final class AdapterUpdateObserver<T> implements Observer<T>
{
    /**
     * Picks which adapter receives the index; only 0 and 1 are valid.
     */
    public final int kind;
    public final Object host;
    
    @Override
    public final void onChanged(final T t) {
        switch (this.kind) {
            case 0: {
                final Integer position = (Integer)t;
                final SingleChoiceAdapter rentTypeAdapter = ((MapHybridFilterView)this.host).rentTypeAdapter;
                // Throws if a null Integer was posted, before the index is unboxed for
                // setSelectedPosition.
                Intrinsics.checkNotNullExpressionValue(position, "it");
                // The selection is stored first so that the full rebind that follows draws the new
                // row as selected and the old one as cleared.
                rentTypeAdapter.setSelectedPosition(position);
                ((MapHybridFilterView)this.host).rentTypeAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                final Integer position = (Integer)t;
                final SingleChoiceAdapter stateAdapter = ((MapHybridFilterView)this.host).stateAdapter;
                // Same null check as kind 0; a null value stops here instead of reaching the state
                // adapter.
                Intrinsics.checkNotNullExpressionValue(position, "it");
                stateAdapter.setSelectedPosition(position);
                ((MapHybridFilterView)this.host).stateAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public AdapterUpdateObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
