/*
 * Item-click listener for HouseSearchActivity that takes the tapped entry at position n from the
 * suggestion (kind 2), search history (kind 1) or hot search (kind 0) adapter and hands it to a
 * shared Function1 callback. All three lists end in the same callback, which receives the raw item
 * with no type check.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.ui.activity.HouseSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

public final class HouseSearchItemClickListener implements OnItemClickListener
{
    /**
     * Chooses which of the three adapters the tapped item is read from.
     */
    public final int kind;
    public final Object host;
    /**
     * Cast to Function1 on every click, so the wrong type fails only when an item is tapped.
     */
    public final Object callback;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            // Suggestions, history and hot searches all feed the same callback; only the source
            // list differs.
            case 2: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ((Function1<Object, Unit>)this.callback).invoke(((HouseSearchActivity)this.host).getSuggestionAdapter().getData().get(n));
                break;
            }
            // The history item is read from the activity's adapter by index, not from the adapter
            // argument.
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ((Function1<Object, Unit>)this.callback).invoke(((HouseSearchActivity)this.host).getSearchHistoryAdapter().getData().get(n));
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ((Function1<Object, Unit>)this.callback).invoke(((HouseSearchActivity)this.host).getHotSearchAdapter().getData().get(n));
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    /**
     * One instance is needed per list, since kind fixes the source adapter.
     */
    public HouseSearchItemClickListener(final int kind, final Object host, final Object callback) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
    }
}
