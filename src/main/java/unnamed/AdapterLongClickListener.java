/*
 * Long-click listener for a BaseQuickAdapter row that turns the holder's adapter position into a
 * data index and forwards the click to the adapter's item long-click listener (kind 0) or its
 * item-child long-click listener (kind 1). The host must be the BaseQuickAdapter and extra the
 * row's BaseViewHolder. The boolean the adapter-level listener returns becomes the result of
 * onLongClick.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public final class AdapterLongClickListener implements View.OnLongClickListener
{
    /**
     * Selects the branch in onLongClick; only 0 and 1 are handled, and any other value ends in a
     * NullPointerException from the default branch.
     */
    public final int kind;
    /**
     * Cast to BaseQuickAdapter on every click, so a wrong type fails only when the user
     * long-presses.
     */
    public final Object host;
    /**
     * The BaseViewHolder whose position is read at click time, not at construction, so the index
     * follows later inserts and moves.
     */
    public final Object extra;
    
    @Override
    public final boolean onLongClick(final View view) {
        // Stays false when the position is missing or no listener is registered, so the event is
        // then not consumed.
        boolean handled = false;
        switch (this.kind) {
            case 0: {
                final int adapterPosition = ((BaseViewHolder)this.extra).getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the holder has no current position.
                // The long click is then left unhandled.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Convert to a data index by subtracting one when hasHeaderLayout() is true, e.g.
                    // adapter position 3 becomes 2.
                    final int n = adapterPosition - (((BaseQuickAdapter)this.host).hasHeaderLayout() ? 1 : 0);
                    final BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter)this.host;
                    // These checks throw if the clicked view is null, before any listener is
                    // looked up.
                    Intrinsics.checkExpressionValueIsNotNull(view, "v");
                    Objects.requireNonNull(baseQuickAdapter);
                    Intrinsics.checkParameterIsNotNull(view, "v");
                    final OnItemLongClickListener listener = baseQuickAdapter.getOnItemLongClickListener();
                    if (listener != null) {
                        handled = listener.onItemLongClick(baseQuickAdapter, view, n);
                    }
                }
                break;
            }
            case 1: {
                final int adapterPosition = ((BaseViewHolder)this.extra).getAdapterPosition();
                // Same position check and header offset as kind 0; only the adapter-level listener
                // that is called differs.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    final int n = adapterPosition - (((BaseQuickAdapter)this.host).hasHeaderLayout() ? 1 : 0);
                    final BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter)this.host;
                    Intrinsics.checkExpressionValueIsNotNull(view, "v");
                    Objects.requireNonNull(baseQuickAdapter);
                    Intrinsics.checkParameterIsNotNull(view, "v");
                    final OnItemChildLongClickListener listener = baseQuickAdapter.getOnItemChildLongClickListener();
                    if (listener != null) {
                        handled = listener.onItemChildLongClick(baseQuickAdapter, view, n);
                    }
                }
                break;
            }
            default: {
                throw null;
            }
        }
        // A true result consumes the long press, so Android does not also deliver a normal click
        // for it.
        return handled;
    }
    
    /**
     * Any value is accepted here; a kind other than 0 or 1 only fails later, inside onLongClick.
     */
    public AdapterLongClickListener(final int kind, final Object host, final Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }
}
