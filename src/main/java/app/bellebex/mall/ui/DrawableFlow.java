package app.bellebex.mall.ui;

import android.graphics.drawable.Drawable;

import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps an upstream flow so each value passes through Collector before reaching the downstream
 * collector.
 */
public final class DrawableFlow implements c0.a.h2.c<Drawable> {

    public final c0.a.h2.c upstream;
    public final ScoreMallActivity activity;

    public DrawableFlow(c0.a.h2.c upstream, ScoreMallActivity activity) {
        this.upstream = upstream;
        this.activity = activity;
    }

    @Override
    @Nullable
    public Object a(@NotNull c0.a.h2.d collector, @NotNull b0.o.c continuation) {
        Object collect = this.upstream.a(new Collector(collector, this), continuation);
        // If upstream collection suspends, the marker is returned unchanged so the caller's
        // coroutine can resume later.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return b0.l.a;
    }
}
