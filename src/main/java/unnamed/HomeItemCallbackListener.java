/*
 * Item-click listener for HomeFragment lists that looks up the tapped entry by its position n in
 * the fragment's own adapter and passes it to a Function1 stored in callback. The adapter and view
 * given to onItemClick are only null-checked.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.ui.fragment.HomeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the tapped story (kind 1) or bellebex (kind 0) item to a shared callback instead of
 * navigating here.
 */
public final class HomeItemCallbackListener implements OnItemClickListener
{
    public final int kind;
    /**
     * Must be the HomeFragment that owns the story and bellebex adapters.
     */
    public final Object host;
    /**
     * Cast to Function1 on every click, so a value of another type fails only when an item is
     * tapped.
     */
    public final Object callback;
    
    @Override
    public final void onItemClick(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 1: {
                // The entry comes from getStoryAdapter(), not from the adapter argument, so the
                // two must hold the same list for n to match.
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ((Function1) this.callback).invoke(((HomeFragment)this.host).getStoryAdapter().getData().get(n));
                break;
            }
            case 0: {
                // Same lookup as kind 1 but from getBellebexAdapter(); the callback receives the
                // entry without any type check.
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ((Function1) this.callback).invoke(((HomeFragment)this.host).getBellebexAdapter().getData().get(n));
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    /**
     * The same callback may be shared by several instances that differ only in kind.
     */
    public HomeItemCallbackListener(final int kind, final Object host, final Object callback) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
    }
}
