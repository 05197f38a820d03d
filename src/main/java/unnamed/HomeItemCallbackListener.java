package unnamed;

import android.view.View;

import b0.r.b.q_2;

import cn.norranix.app.common.ui.fragment.HomeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the tapped story (kind 1) or bellebex (kind 0) item to a shared callback instead of
 * navigating here.
 */
public final class HomeItemCallbackListener implements k.a.a.a.a.h.c
{
    public final int kind;
    public final Object host;
    public final Object callback;
    
    @Override
    public final void a(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 1: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                ((b0.r.a.l)this.callback).invoke(((HomeFragment)this.host).storyAdapter.a_4.get(n));
                break;
            }
            case 0: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                ((b0.r.a.l)this.callback).invoke(((HomeFragment)this.host).bellebexAdapter.a_4.get(n));
                break;
            }
            // Any kind other than 0 or 1 throws NullPointerException.
            default: {
                throw null;
            }
        }
    }
    
    public HomeItemCallbackListener(final int kind, final Object host, final Object callback) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
    }
}
