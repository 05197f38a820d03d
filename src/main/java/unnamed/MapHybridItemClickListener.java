/*
 * Item-click listener for MapHybridFilterView that publishes an adapter's current selection to a
 * LiveData after a row is tapped. Kind 2 sends the state index, kind 1 the feature positions, and
 * kind 0 the rent type index. The value comes from the adapter's selection state, not from the
 * clicked position.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.house.filter.MapHybridFilterView;

import org.jetbrains.annotations.NotNull;

public final class MapHybridItemClickListener implements OnItemClickListener
{
    /**
     * Picks which adapter and LiveData pair is used; only 0, 1 and 2 are handled.
     */
    public final int kind;
    public final Object host;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int position) {
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final MapHybridFilterView filterView = (MapHybridFilterView)this.host;
                // Publishes whatever the state adapter holds at the time of the click, so its
                // selection must already reflect the tap.
                filterView.stateIndexLiveData.setValue(filterView.stateAdapter.getSelectedPosition());
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final MapHybridFilterView filterView = (MapHybridFilterView)this.host;
                // The feature adapter allows several rows, so a collection of positions is
                // published instead of a single index.
                filterView.featuresLiveData.setValue(filterView.featureAdapter.getSelectedPositions());
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final MapHybridFilterView filterView = (MapHybridFilterView)this.host;
                // Rent type works like state: a single selected index is published.
                filterView.rentTypeIndexLiveData.setValue(filterView.rentTypeAdapter.getSelectedPosition());
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public MapHybridItemClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
