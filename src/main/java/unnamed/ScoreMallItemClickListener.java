package unnamed;

import android.view.View;

import b0.r.b.q_2;

import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Both score mall lists open the same goods detail route. Kind only selects the adapter, and the
 * item's url is the sole extra.
 */
public final class ScoreMallItemClickListener implements k.a.a.a.a.h.c
{
    public final int kind;
    public final Object host;
    
    @Override
    public final void a(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 1: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                UtilsKt.findNavigator((ScoreMallActivity)this.host).path("bellebex/scoremall/goods/detail")
                        .extra("url", ((ScoreMallActivity)this.host).allAdapter.a_4.get(n).getUrl()).navigate(null);
                break;
            }
            case 0: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "<anonymous parameter 1>");
                UtilsKt.findNavigator((ScoreMallActivity)this.host).path("bellebex/scoremall/goods/detail")
                        .extra("url", ((ScoreMallActivity)this.host).newUpdateAdapter.a_4.get(n).getUrl()).navigate(null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public ScoreMallItemClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
